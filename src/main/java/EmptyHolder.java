/**
 * Has no fields; its constructor takes a GameCanvas and does nothing.
 */
final class EmptyHolder
{

    EmptyHolder(GameCanvas game)
    {
    }
}
