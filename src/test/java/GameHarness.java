import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.app.util.MIDletThread;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Runs the MIDlet in MicroEmulator in this JVM, headless, as org.microemu.app.Headless does: 240x320
 * screen, RMS in memory, classes loaded (and instrumented) by a new MIDletClassLoader on each start().
 * Game classes are therefore not the ones the test sees: reach them only through get/set/call/cls.
 */
public class GameHarness {
    private final File classes;
    private final String midlet;
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream realErr;
    private volatile int paints;
    private org.microemu.RecordStoreManager records;
    /** The last URL the game passed to platformRequest (the emulator itself opens nothing). */
    public volatile String lastRequest;

    public GameHarness() {
        this(new File("target/classes"), "Secrit_II");
    }

    public GameHarness(File classes, String midlet) {
        this.classes = classes;
        this.midlet = midlet;
    }

    /** Boots the emulator and the MIDlet; returns once its constructor ran and a Canvas is shown. */
    public void start() {
        records = null;
        boot();
    }

    /** Stops the MIDlet and starts it again with the record stores it left behind. */
    public void restart() {
        stop();
        boot();
    }

    private void boot() {
        System.setProperty("java.awt.headless", "true");
        realErr = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                write(new byte[] {(byte) b}, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                realErr.write(b, off, len);
                synchronized (err) {
                    err.write(b, off, len);
                }
            }
        }, true));
        final NoUiDisplayComponent screen = new NoUiDisplayComponent();
        screen.addDisplayRepaintListener(image -> paints++);
        EmulatorContext context = new EmulatorContext() {
            final InputMethod input = new J2SEInputMethod();
            final DeviceDisplay display = new J2SEDeviceDisplay(this);
            final FontManager fonts = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return screen; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            public boolean platformRequest(String url) { lastRequest = url; return false; }

            public InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }
        };
        Common emulator = new Common(context);
        emulator.initParams(new ArrayList<>(Arrays.asList("--rms", "memory", "--resizableDevice", "240", "320",
                "--appclasspath", classes.getAbsolutePath(), midlet)),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        if (records != null) {
            emulator.setRecordStoreManager(records);
        }
        records = emulator.getRecordStoreManager();
        emulator.initMIDlet(true);
        waitFor(() -> canvas() instanceof Canvas, 20000);
    }

    /** Destroys the MIDlet, ends its threads (the game loop never ends by itself) and restores System.err. */
    @SuppressWarnings("deprecation")
    public void stop() {
        try {
            Common.dispose();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof MIDletThread) {
                    try {
                        t.stop();
                    } catch (UnsupportedOperationException e) {
                        // Java 20+: the thread lives on, repainting a display that is gone
                    }
                }
            }
            // a paint already queued may still run: let it finish while this test's System.err is set
            for (int last = -1; last != paints; sleep(300)) {
                last = paints;
            }
            MIDletBridge.clear();
        } finally {
            if (realErr != null) {
                System.setErr(realErr);
            }
        }
    }

    /** The current Displayable (the game's canvas once start() returned). */
    public Displayable canvas() {
        MIDletAccess ma = MIDletBridge.getMIDletAccess();
        DisplayAccess da = ma == null ? null : ma.getDisplayAccess();
        return da == null ? null : da.getCurrent();
    }

    /** Presses and releases a key as the emulator does (queued to its event thread); returns once both ran. */
    public void key(int keyCode) {
        DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
        da.keyPressed(keyCode);
        da.keyReleased(keyCode);
        onEventThread(() -> null);
    }

    /** Waits until the emulator has painted n more frames. */
    public void frames(int n) {
        int target = paints + n;
        waitFor(() -> paints >= target, 10000 + 500L * n);
    }

    public void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms; System.err:\n" + errors());
            }
            sleep(5);
        }
    }

    /** Everything printed to System.err since start(), e.g. stack traces the game's catch blocks printed. */
    public String errors() {
        synchronized (err) {
            return err.toString();
        }
    }

    /** A game class as the MIDlet sees it (loaded by the MIDlet class loader). */
    /** The stack traces that pass through the game's own classes, but for the missing audio device's. */
    public String gameErrors() {
        StringBuilder found = new StringBuilder();
        for (String trace : errors().split("\n(?=\\S)(?!Caused by)")) {
            if (trace.matches("(?s).*\\tat (GameCanvas|GameScene|GameLogic|GraphicsUtil)\\..*")
                    && !trace.matches("(?s).*(MidiUnavailable|MediaException|javax\\.sound).*")) {
                found.append(trace).append('\n');
            }
        }
        return found.toString();
    }

    public Class<?> cls(String name) {
        try {
            return Class.forName(name, true, MIDletResourceLoader.classLoader);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** Field value of target; a Class target means a static field. */
    /** Reads a field; a dotted path such as "menuCursor.x2" follows the fields in turn. */
    public Object get(Object target, String field) {
        try {
            for (int dot; (dot = field.indexOf('.')) > 0; field = field.substring(dot + 1)) {
                target = get(target, field.substring(0, dot));
            }
            return field(target, field).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object target, String field, Object value) {
        try {
            field(target, field).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object getStatic(String className, String field) {
        return get(cls(className), field);
    }

    public void setStatic(String className, String field, Object value) {
        set(cls(className), field, value);
    }

    /**
     * Calls a method (private too; a Class target means a static method) on the event thread, between
     * paints and key events as game code runs; the first method of that name whose parameters fit is used.
     */
    public Object call(Object target, String method, Object... args) {
        for (Class<?> c = type(target); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
                    m.setAccessible(true);
                    return onEventThread(() -> m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args));
                }
            }
        }
        throw new IllegalArgumentException("no method " + method + " for " + args.length + " args in " + type(target));
    }

    private static Class<?> type(Object target) {
        return target instanceof Class ? (Class<?>) target : target.getClass();
    }

    private static Field field(Object target, String name) {
        for (Class<?> c = type(target); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + type(target));
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Class<?> p = MethodType.methodType(params[i]).wrap().returnType();
            if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /** Runs task on the event thread, between paints (call() inside it would wait for itself). */
    public <T> T onEventThread(Callable<T> task) {
        CompletableFuture<T> result = new CompletableFuture<>();
        MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay().callSerially(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable t) {
                result.completeExceptionally(t instanceof InvocationTargetException ? t.getCause() : t);
            }
        });
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new AssertionError("event thread did not answer; System.err:\n" + errors(), e);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the sound question (LSK on, RSK off), then fires through the intro to the title menu. */
    public void toTitle(boolean sound) {
        Object c = canvas();
        key(sound ? -6 : -7);
        waitFor(() -> (Integer) get(c, "mode") == 3, 30000);
        waitFor(() -> (Integer) get(get(c, "inputHandler"), "menuCursor.x2") >= 31, 10000);
        key(-5);
        waitFor(() -> (Integer) get(get(c, "inputHandler"), "menuScreen") == 0 && !(Boolean) get(c, "paused"), 10000);
        frames(5);
    }

    /** From the title menu: entry 0 (new game), fire in its overlay, then waits for the first line. */
    public void newGame() {
        Object c = canvas();
        key(-5);
        waitFor(() -> (Integer) get(get(c, "inputHandler"), "overlayCursor.x2") >= 6, 10000);
        key(-5);
        waitFor(() -> (Integer) get(c, "mode") == 4 && (Integer) get(c, "fadePhase") == 0, 20000);
        frames(5);
    }

    /** Presses a key n times, letting a few frames pass after each. */
    public void keys(int keyCode, int n) {
        for (int i = 0; i < n; i++) {
            key(keyCode);
            frames(4);
        }
    }
}
