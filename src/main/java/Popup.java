final class Popup
{
    short anchorX;
    
    short anchorY;
    
    short srcX;
    
    short srcWidth;
    
    short frameOffsetX;
    
    short frameOffsetY;
    
    short frameWidth;
    
    short frameHeight;
    
    short faceOffsetX;
    
    short faceDx;
    
    short faceDy;
    
    short markAX;
    
    short markAY;
    
    short markBX;
    
    short markBY;
    
    short faceMarkAX;
    
    short faceMarkAY;
    
    short faceMarkBX;
    
    short faceMarkBY;

    /**
     * One character's drawing geometry, filled from img_240/char_param.dat by loadCharParams; the
     * canvas is not kept.
     */
    Popup(final GameCanvas gameCanvas) {
    }
}
