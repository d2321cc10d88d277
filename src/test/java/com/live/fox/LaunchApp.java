/*
 * Drives the app under Robolectric as a user would: it starts a stub backend when one is on the
 * class path, lets the Application be created lazily, launches one activity, runs the scripted
 * steps, and after each action settles the main looper and prints the visible view tree with PNG
 * screenshots. The stack list stands in for Android's back stack, and start, destroy and follow
 * keep it in line with the activities' lifecycle calls. runServices and answerPermissions take the
 * place of the system's service handling and permission dialog, and settleAndFollow repeats
 * settling, answering and following until nothing changes. A System.exit from the app is trapped
 * as ProcessExit, and restartProcess then continues the remaining steps in a fresh JVM with the
 * app's data folder, shot count and step count carried over.
 */
package com.live.fox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would and prints what the screen shows.
 *
 * <pre>
 *   mvn -q test-compile exec:exec@launch [-Dsteps=...] [-Dactivity=...]
 *   mvn -q test -Dtest=LaunchApp [-Dsteps=...]
 * </pre>
 *
 * System properties (empty = default):
 * <ul>
 *   <li>steps: ';'-separated: click:ID_OR_TEXT[#N] (N-th match, from 1), type:ID=TEXT, scroll:ID, back, wait:MS;
 *       in TEXT, {code:ACCOUNT} stands for the last verification code the backend sent to ACCOUNT</li>
 *   <li>permissions: how the user answers the system's permission dialog: allow (default) or deny</li>
 *   <li>device.id: the phone's ANDROID_ID (stub-device-0001, a device the seeded accounts know)</li>
 *   <li>activity: fully qualified activity to start instead of the manifest's launcher activity;
 *       extras: its intent's extras, key=value,key2=value2 (ints and true/false typed)</li>
 *   <li>shots: folder of the numbered PNG screenshots (target/shots)</li>
 *   <li>settle: longest wait in ms for the app to go quiet after each action (3000)</li>
 *   <li>stub.port: port of the in-process stub backend stubserver.StubServer, started when present
 *       (8790); storage.host: the app's backend base URL (http://127.0.0.1:PORT)</li>
 * </ul>
 * The application is created lazily, after the stub backend runs and storage.host is set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchApp {

    /**
     * Runs only the launch test through JUnitCore, prints each failure's trace to stderr and exits
     * 0 on success, 1 otherwise; restartProcess reads this exit status from the child JVM.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One started activity. */
    static final class Screen {
        /**
         * Drives this activity's lifecycle (pause, resume, stop, destroy, newIntent) and holds the
         * activity it built.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The intent object the screen was started with: start compares it by identity to find a
         * screen whose setup failed, and follow passes it to receiveResult when this screen
         * finishes.
         */
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Bottom entry first, so the last entry is the current screen. Entries are added only in start
     * and removed only in start and follow; destroy does not touch the list.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Stays null until run creates the Application, so nothing that uses it may run earlier.
     */
    private Application app;
    private File shotDir;
    /**
     * Counts printed screens and numbers the screenshots. A restarted process receives it through
     * launch.shots, so numbering continues: after four screens the child's first shot is 005-....
     */
    private int shotCount;
    private long settleMs;
    /**
     * The toast printScreen has already reported, so the same toast is not printed again on the
     * next screens.
     */
    private Toast lastToast;

    @Test
    public void launch() throws Exception {
        // The trap is installed before anything of the app runs and removed in finally; without
        // the removal, the System.exit in main would itself be turned into a ProcessExit.
        trapProcessExit();
        try {
            run();
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void run() throws Exception {
        // Runs before the Application exists, so storage.host is already set when the app is
        // created.
        startStubServer();
        settleMs = Long.parseLong(prop("settle", "3000"));
        // frames come as the clock moves, as on a device; otherwise a looping animation never lets the looper idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shotDir = new File(prop("shots", "target/shots"));
        shotCount = Integer.parseInt(prop("launch.shots", "0"));
        // Only a first process clears old screenshots; a restarted one (launch.shots above 0)
        // keeps the ones its parent wrote.
        if (shotCount == 0) prepareShotDir();

        try {
            String data = prop("launch.data", null); // a restarted process: the app's stored data as its last process left it
            // The copy lands in a folder of the same name under Robolectric's temp directory, and
            // it happens before getApplication so the data is in place when the Application is
            // created.
            if (data != null) copy(new File(data), RuntimeEnvironment.getTempDirectory().createIfNotExists(new File(data).getName()).toFile());
            app = RuntimeEnvironment.getApplication(); // creates the Application (lazy)
            // Needs the created Application's context, so it can only follow getApplication.
            DeviceProfile.apply();
        } catch (RuntimeException e) {
            System.out.println("[error] creating the manifest's Application: " + e);
            printTrace(e);
            throw e;
        }
        Intent intent;
        String activity = prop("activity", null);
        // A named activity is started with ACTION_MAIN and the typed extras; otherwise the
        // manifest's launch intent is used and its absence fails the run.
        if (activity != null) {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app.getPackageName(), activity);
            addExtras(intent, prop("extras", null));
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new AssertionError("no launcher activity in the manifest of " + app.getPackageName());
        }
        System.out.println("[launch] " + app.getClass().getName() + " -> " + intent.getComponent().getClassName());
        // start reports its own errors and returns false; here that ends the run, as there is no
        // screen to drive.
        if (!start(intent)) throw new AssertionError("could not start " + intent.getComponent().getClassName());
        settleAndFollow("launch");

        String steps = prop("steps", null);
        if (steps != null) {
            // Step numbers start after the ones a parent process already ran, so printed numbering
            // continues across a restart.
            int n = Integer.parseInt(prop("launch.step", "0"));
            String[] all = steps.split(";");
            for (int k = 0; k < all.length; k++) {
                String step = all[k].trim();
                // Empty segments are skipped without being counted: "back;;wait:500" runs as steps
                // 1 and 2.
                if (step.isEmpty()) continue;
                n++;
                System.out.println();
                System.out.println(">>> step " + n + ": " + step);
                if (stack.isEmpty()) {
                    System.out.println("[error] no activity is running");
                    break;
                }
                try {
                    // A step that could not be carried out (no such view, bad syntax) skips
                    // settling and moves on.
                    if (!runStep(step)) continue;
                } catch (Throwable t) {
                    // The exit can arrive wrapped once, as the cause of the thrown exception. The
                    // steps after index k go to the new process. Example: steps "a;b;c" with an
                    // exit during b (k=1) pass "c" on, with 2 steps counted as done, and this
                    // process stops here.
                    if (t instanceof ProcessExit || t.getCause() instanceof ProcessExit) {
                        restartProcess(String.join(";", java.util.Arrays.copyOfRange(all, k + 1, all.length)), n);
                        return;
                    }
                    System.out.println("[error] " + step + ": " + t);
                    printTrace(t);
                }
                // Runs after every step that ran, including one that threw, so the screen is
                // printed either way.
                settleAndFollow(step);
            }
        }
        System.out.println();
        System.out.println("[launch] done, " + shotCount + " screenshot(s) in " + shotDir.getPath());
    }

    // ------------------------------------------------------------------ stub backend

    private static void startStubServer() {
        int port = Integer.parseInt(prop("stub.port", "8790"));
        // stub.started is set once a backend runs and is passed to a restarted process, so the new
        // JVM uses the same backend instead of starting another on the same port.
        if (System.getProperty("stub.started") == null) {
            Class<?> server = null;
            try {
                // the system class loader runs it outside Robolectric's sandbox (real clock, plain classes)
                server = Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                try {
                    // Fallback when the system class loader lacks the class: the loader of this
                    // test class is tried.
                    server = Class.forName("stubserver.StubServer");
                } catch (ClassNotFoundException e2) {
                    // no stub backend in this build
                }
            }
            if (server != null) {
                try {
                    // Calls the static start(int) of the server class with the port.
                    server.getMethod("start", int.class).invoke(null, port);
                    System.setProperty("stub.started", String.valueOf(port));
                    System.out.println("[launch] stub backend on http://127.0.0.1:" + port);
                } catch (Exception e) {
                    // Reflection wraps the server's own exception, so its cause is what gets
                    // reported.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    System.out.println("[launch] stub backend did not start on port " + port + ": " + cause);
                }
            }
        }
        if (prop("storage.host", null) == null) {
            System.setProperty("storage.host", "http://127.0.0.1:" + port);
        }
    }

    // ------------------------------------------------------------------ the app's process

    /** Runtime.exit called by the app: on a phone its process ends there, not the phone. */
    static final class ProcessExit extends SecurityException {
        /**
         * Being a SecurityException lets checkExit throw it, which stops Runtime.exit before the
         * JVM ends and carries the exit up the app's call stack to run.
         */
        ProcessExit(int status) {
            super("the app's process exited with status " + status);
        }
    }

    /** While the app runs, its exit ends its process only (ProcessExit is thrown where it called it). */
    static void trapProcessExit() {
        // Both checkPermission overrides allow everything, so exit is the only call intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkPermission(java.security.Permission perm, Object context) { }
            @Override public void checkExit(int status) {
                throw new ProcessExit(status);
            }
        });
    }

    /**
     * The app's process has ended. As Android does, the launch it left pending starts a fresh process: a new
     * JVM of this host with the app's stored data (its data folder) as it was left, the same backend (it runs
     * on in this JVM, as a server does) and the steps left.
     */
    private void restartProcess(String stepsLeft, int stepsDone) throws Exception {
        // If the app exited without starting any activity, nothing is relaunched and run simply
        // returns.
        Intent pending = shadowOf(app).getNextStartedActivity(); // the latest one
        System.out.println("[process] the app's process ended");
        if (pending == null || pending.getComponent() == null) return;
        System.out.println("[process] a new process for " + pending.getComponent().getClassName());
        List<String> cmd = new ArrayList<>();
        // Same java executable and the same JVM arguments; the -D options added below come after
        // the copied ones on the command line.
        cmd.add(ProcessHandle.current().info().command().orElse("java"));
        cmd.addAll(java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments());
        cmd.add("-Dactivity=" + pending.getComponent().getClassName());
        cmd.add("-Dsteps=" + stepsLeft);
        cmd.add("-Dlaunch.step=" + stepsDone);
        cmd.add("-Dlaunch.shots=" + shotCount);
        // The child copies this folder in run before its Application is created.
        cmd.add("-Dlaunch.data=" + app.getDataDir());
        cmd.add("-Dstub.started=" + System.getProperty("stub.started"));
        cmd.add("-Dstorage.host=" + System.getProperty("storage.host"));
        cmd.addAll(List.of("-classpath", System.getProperty("java.class.path"), LaunchApp.class.getName()));
        // The child's output appears in this output, and this JVM waits for it while its stub
        // backend keeps serving; a non-zero exit fails this run too.
        int status = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (status != 0) throw new AssertionError("the new process ended with status " + status);
    }

    /**
     * Recursive copy that overwrites existing files; a source that is not a readable directory
     * (listFiles returns null) copies nothing.
     */
    private static void copy(File from, File to) throws java.io.IOException {
        File[] files = from.listFiles();
        if (files == null) return;
        to.mkdirs();
        for (File f : files) {
            if (f.isDirectory()) copy(f, new File(to, f.getName()));
            else java.nio.file.Files.copy(f.toPath(), new File(to, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ------------------------------------------------------------------ activities

    @SuppressWarnings("unchecked")
    private boolean start(Intent intent) {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved, and only an activity of the app's own package is
        // started; anything else is reported and not started.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("[intent] not handled by the app: " + intent);
                return false;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> cls;
        try {
            // Loaded through this class's loader, the Robolectric sandbox the app runs in.
            cls = (Class<? extends Activity>) Class.forName(component.getClassName(), true, LaunchApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("[error] activity class not in the build: " + component.getClassName());
            return false;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK counts only together with NEW_TASK; then every screen is destroyed, top
        // first, before the new one starts.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            // Looks for the topmost screen of the same activity class.
            int found = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) { found = i; break; }
            }
            // CLEAR_TOP reuses a match anywhere and destroys what is above it; SINGLE_TOP reuses
            // it only when it is on top. With [Main, Login, Detail] and an intent for Login:
            // CLEAR_TOP destroys Detail and hands Login the intent, SINGLE_TOP alone pushes a new
            // Login.
            boolean reuse = found >= 0 && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || found == stack.size() - 1);
            if (reuse) {
                while (stack.size() > found + 1) destroy(stack.remove(stack.size() - 1));
                Screen s = stack.get(found);
                System.out.println("[activity] new intent to " + cls.getName());
                try {
                    // Pause, new intent, resume: the order a resumed activity receives onNewIntent
                    // in.
                    s.controller.pause().newIntent(intent).resume();
                } catch (Throwable t) {
                    System.out.println("[error] new intent to " + cls.getName() + ": " + t);
                    printTrace(t);
                }
                return true;
            }
        }
        Screen previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            // The old top is paused before the new one is created and stopped only after it is set
            // up.
            try { previous.controller.pause(); } catch (Throwable t) { printTrace(t); }
        }
        System.out.println("[activity] start " + cls.getName());
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // Added before setup so a failing setup can still be found and removed below.
            stack.add(new Screen(controller, intent));
            controller.setup();
        } catch (Throwable t) {
            System.out.println("[error] starting " + cls.getName() + ": " + t);
            printTrace(t);
            // Removes the failed screen only when it is still on top with this very intent object.
            if (!stack.isEmpty() && stack.get(stack.size() - 1).intent == intent) {
                Screen failed = stack.remove(stack.size() - 1);
                try { failed.controller.destroy(); } catch (Throwable ignored) { }
            }
            if (previous != null) {
                // The previous screen is resumed again, so a failed start leaves the stack and
                // lifecycle as they were.
                try { previous.controller.resume(); } catch (Throwable ignored) { }
            }
            return false;
        }
        if (previous != null) {
            try { previous.controller.stop(); } catch (Throwable t) { printTrace(t); }
        }
        return true;
    }

    /**
     * Already destroyed activities are left alone. Leaked dialogs are closed first, pause runs
     * only for a resumed activity, then stop and destroy. Errors are printed instead of thrown, so
     * callers clearing the stack in a loop keep going.
     */
    private void destroy(Screen s) {
        try {
            Activity a = s.activity();
            if (!a.isDestroyed()) {
                closeLeakedWindows(a);
                if (a.isResumed()) s.controller.pause();
                s.controller.stop();
                s.controller.destroy();
            }
        } catch (Throwable t) {
            System.out.println("[error] destroying " + s.activity().getClass().getName() + ": " + t);
        }
    }

    /** Android closes the dialogs an activity leaves open when it is destroyed (its leaked windows). */
    private static void closeLeakedWindows(Activity a) {
        // Iterates a copy of the shown dialogs while dismissing some of them.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            android.content.Context c = d.getContext();
            // Unwraps context wrappers down to an Activity or a non-wrapper, so a dialog built on
            // a themed wrapper around a is matched too.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (d.getOwnerActivity() == a || c == a)) d.dismiss();
        }
    }

    /**
     * Running services by class name, each with the controller that created it.
     */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    /**
     * Shared by all services: each onStartCommand gets the next id, 1, 2, 3 and so on.
     */
    private int startId;

    /**
     * Runs the services the app started, as the phone does: a service not running is created, then each start is
     * handed to its onStartCommand; one that stopped itself is destroyed. True when one was started.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        // Services that called stopSelf are destroyed and forgotten first, so a later start of the
        // same class creates it anew.
        for (java.util.Iterator<? extends org.robolectric.android.controller.ServiceController<?>> it = services.values().iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ServiceController<?> s = it.next();
            if (!shadowOf(s.get()).isStoppedBySelf()) continue;
            System.out.println("[service] destroy " + s.get().getClass().getName());
            s.destroy();
            it.remove();
        }
        boolean started = false;
        // Drains the started-service queue; one dequeued intent is enough to report a change, even
        // if it failed.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; started = true) {
            // An intent without a component gives a null name; Class.forName then throws and the
            // error is printed, not rethrown.
            String name = i.getComponent() == null ? null : i.getComponent().getClassName();
            try {
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> s = services.get(name);
                if (s == null) {
                    System.out.println("[service] create " + name);
                    s = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name, true, LaunchApp.class.getClassLoader()), i).create();
                    services.put(name, s);
                }
                System.out.println("[service] start " + name);
                // Each start goes through withIntent and startCommand with flags 0 and a fresh
                // start id.
                s.withIntent(i).startCommand(0, ++startId);
            } catch (Throwable t) {
                System.out.println("[error] starting the service " + i + ": " + t);
                printTrace(t);
            }
        }
        return started;
    }

    /** Starts what the app started, drops finished activities; true when the current screen changed. */
    private boolean follow() {
        // A started service counts as a change, so settleAndFollow settles once more.
        boolean changed = runServices();
        List<Intent> started = new ArrayList<>();
        // Collects what the application and every activity on the stack started; each queue is
        // drained.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        for (Screen s : stack) {
            for (Intent i; (i = shadowOf(s.activity()).getNextStartedActivity()) != null; ) started.add(i);
        }
        Collections.reverse(started); // the shadows hand them out last first
        while (shadowOf(app).getNextStartedActivityForResult() != null) { /* drop: results go by intent */ }
        for (Intent i : started) {
            // the system's permission dialog: answerPermissions() answers it
            if (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) changed |= start(i);
        }

        // finished activities: those under the top go quietly, the top one returns to the one below
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).activity().isFinishing()) {
                Screen s = stack.remove(i);
                System.out.println("[activity] finished " + s.activity().getClass().getName());
                destroy(s);
            }
        }
        // A loop, because the screen uncovered may be finishing as well.
        while (!stack.isEmpty() && stack.get(stack.size() - 1).activity().isFinishing()) {
            Screen top = stack.remove(stack.size() - 1);
            Activity done = top.activity();
            System.out.println("[activity] finished " + done.getClass().getName());
            try { if (done.isResumed()) top.controller.pause(); } catch (Throwable ignored) { }
            if (!stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                try {
                    // Delivers the finished activity's result code and data to the screen below,
                    // matched by the intent the finished one was started with.
                    shadowOf(below.activity()).receiveResult(top.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (Throwable notForResult) {
                    // started without startActivityForResult
                }
                try {
                    // The screen below was stopped when the top one started, so it is restarted
                    // before it resumes.
                    below.controller.restart().resume();
                } catch (Throwable t) {
                    System.out.println("[error] resuming " + below.activity().getClass().getName() + ": " + t);
                    printTrace(t);
                }
            }
            // The finished screen is destroyed only after the one below resumed.
            destroy(top);
            changed = true;
        }
        return changed;
    }

    /**
     * An identity set of requests already answered; getLastRequestedPermission keeps returning the
     * last request, and without this each settling round would answer it again and count it as a
     * change.
     */
    private final java.util.Set<Object> answeredRequests = Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Answers the system's permission dialog as the phone's user does: allow, or deny with -Dpermissions=deny. */
    private boolean answerPermissions() {
        boolean answered = false;
        for (Screen s : new ArrayList<>(stack)) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(s.activity()).getLastRequestedPermission();
            if (r == null || !answeredRequests.add(r)) continue;
            // Any value other than deny allows, including an unset property.
            boolean allow = !"deny".equals(prop("permissions", "allow"));
            // Granting at the application level makes later permission checks by the app see the
            // grant; a denial grants nothing.
            if (allow) shadowOf(app).grantPermissions(r.requestedPermissions);
            int[] results = new int[r.requestedPermissions.length];
            java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                    : android.content.pm.PackageManager.PERMISSION_DENIED);
            System.out.println("[permission] " + (allow ? "allow " : "deny ") + String.join(", ", r.requestedPermissions));
            // The answer goes straight to the activity that asked, with one result per requested
            // permission.
            s.activity().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            answered = true;
        }
        return answered;
    }

    // ------------------------------------------------------------------ settling

    /** Settles, follows started or finished activities until the screen stays, then prints it. */
    private void settleAndFollow(String what) {
        // At most 20 rounds, so an app that keeps starting activities cannot hold the run; the
        // screen is printed after the last round either way.
        for (int hop = 0; hop < 20; hop++) {
            settle(settleMs);
            boolean answered = answerPermissions();
            // Ends the rounds when nothing was followed and no permission was answered.
            if (!follow() && !answered) break;
            if (stack.isEmpty()) {
                System.out.println("[activity] the app has no activity left");
                return;
            }
        }
        printScreen(what);
    }

    /** Runs the main looper with the clock following real time until the app is quiet or maxMs passed. */
    private void settle(long maxMs) {
        // Each pass moves the clock by the real time elapsed since the last pass and runs what is
        // due. The app counts as quiet when the looper is idle, no worker thread is running and
        // the screen signature is unchanged, and it must stay so for 300 ms. Example: with maxMs
        // 3000 and a screen that keeps changing, it returns after about 3 s anyway.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long last = start;
        long quietSince = -1;
        String lastSig = null;
        while (true) {
            long now = System.currentTimeMillis();
            try {
                // At least 1 ms, since the first pass sees no elapsed time.
                main.idleFor(Duration.ofMillis(Math.max(1, now - last)));
                main.idle();
            } catch (Throwable t) {
                System.out.println("[error] on the main thread: " + t);
                printTrace(t);
            }
            last = now;
            String sig = signature();
            // lastSig is null on the first pass, so the first pass is never quiet and at least two
            // signatures are compared.
            boolean quiet = main.isIdle() && !backgroundBusy() && sig.equals(lastSig);
            lastSig = sig;
            if (quiet) {
                if (quietSince < 0) quietSince = now;
                if (now - quietSince >= 300) return;
            } else {
                quietSince = -1;
            }
            if (now - start >= maxMs) return;
            // The 50 ms pause gives worker threads time to post their results.
            sleep(50);
        }
    }

    /**
     * Whole thread names of common executors (OkHttp, coroutines, Rx, AsyncTask, plain pools,
     * Glide, Room's disk IO); a thread with another name never delays settling.
     */
    private static final Pattern WORKER = Pattern.compile(
            "OkHttp http.*|DefaultDispatcher-worker.*|Rx(Cached|Computation|NewThread|Single)\\w*-.*|AsyncTask.*|"
                    + "pool-\\d+-thread-\\d+|glide-.*|ModernAsyncTask.*|arch_disk_io.*");

    /** A worker thread of the usual executors is running (not parked). */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t == Thread.currentThread() || !t.isAlive()) continue;
            // Only RUNNABLE counts; a worker that is waiting or parked does not keep settle from
            // returning.
            if (t.getState() == Thread.State.RUNNABLE && WORKER.matcher(t.getName()).matches()) return true;
        }
        return false;
    }

    /**
     * Lets real time pass for a wait step, moving the main looper's clock in slices of at most 100
     * ms, without the quiet checks of settle; wait:1000 takes about ten slices.
     */
    private void waitFor(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            sleep(Math.min(100, Math.max(1, end - System.currentTimeMillis())));
            long now = System.currentTimeMillis();
            main.idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    // ------------------------------------------------------------------ steps

    private boolean runStep(String step) {
        // The command is what precedes the first colon, lowercased; the rest is the argument.
        // "back" gives an empty argument, "click:Login#2" gives click with "Login#2".
        int colon = step.indexOf(':');
        String cmd = (colon < 0 ? step : step.substring(0, colon)).trim().toLowerCase();
        String arg = colon < 0 ? "" : step.substring(colon + 1).trim();
        switch (cmd) {
            case "click": {
                // Click accepts id, exact text or contained text; type and scroll accept ids only.
                View v = find(arg, false);
                if (v == null) {
                    System.out.println("[error] no visible view " + arg);
                    return false;
                }
                View target = v;
                // Walks up from the found view, since text often sits in a non-clickable child of
                // the clickable row. Reaching an AdapterView first hands the click to the list as
                // an item click for the list's direct child.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    View parent = (View) target.getParent();
                    if (parent instanceof AdapterView) { // a list item: the list handles the click
                        AdapterView<?> list = (AdapterView<?>) parent;
                        int pos = list.getPositionForView(target);
                        System.out.println("[click] item " + pos + " of " + describe(list) + ": " + describe(v));
                        list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                        return true;
                    }
                    target = parent;
                }
                // With no clickable ancestor the found view itself gets the click.
                if (!target.isClickable()) target = v;
                System.out.println("[click] " + describe(target));
                target.performClick();
                return true;
            }
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) {
                    System.out.println("[error] type needs ID=TEXT");
                    return false;
                }
                String id = arg.substring(0, eq).trim();
                // Placeholders are replaced before the field is looked up, so a missing code only
                // empties that part of the text.
                String text = withCodes(arg.substring(eq + 1));
                View v = find(id, true);
                if (!(v instanceof EditText)) {
                    System.out.println("[error] no visible EditText " + id);
                    return false;
                }
                // Focus, text, then cursor at the end, as after typing by hand.
                v.requestFocus();
                ((EditText) v).setText(text);
                ((EditText) v).setSelection(((EditText) v).length());
                System.out.println("[type] " + describe(v));
                return true;
            }
            case "scroll": { // a swipe up on the list or page with this id: it moves down by two thirds of its height
                View v = find(arg, true);
                if (v == null) {
                    System.out.println("[error] no visible view " + arg);
                    return false;
                }
                // A view 600 px high moves by 400 px.
                v.scrollBy(0, v.getHeight() * 2 / 3);
                System.out.println("[scroll] " + describe(v));
                return true;
            }
            case "back": {
                // A window above the current activity receives the back press: a dialog through
                // onBackPressed, any other window (a popup, say) as a key down and up. Otherwise
                // the activity gets it, and follow handles its finishing.
                List<View> windows = windows();
                View topWindow = windows.isEmpty() ? null : windows.get(windows.size() - 1);
                Activity current = current();
                if (topWindow != null && topWindow != current.getWindow().getDecorView()) {
                    Dialog d = dialogOf(topWindow);
                    if (d != null) {
                        System.out.println("[back] dialog");
                        d.onBackPressed();
                    } else {
                        System.out.println("[back] window " + topWindow.getClass().getSimpleName());
                        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                } else {
                    System.out.println("[back] " + current.getClass().getSimpleName());
                    current.onBackPressed();
                }
                return true;
            }
            case "wait": {
                // No argument means 1000 ms; a non-number throws NumberFormatException, which run
                // prints as the step's error.
                long ms = Long.parseLong(arg.isEmpty() ? "1000" : arg);
                waitFor(ms);
                return true;
            }
            default:
                System.out.println("[error] unknown step " + step + " (click:ID_OR_TEXT, type:ID=TEXT, scroll:ID, back, wait:MS)");
                return false;
        }
    }

    /**
     * Captures ACCOUNT, everything up to the first closing brace.
     */
    private static final Pattern CODE = Pattern.compile("\\{code:([^}]*)}");

    /** Puts for each {code:ACCOUNT} the last code the backend sent to that account, as its owner reads it. */
    private static String withCodes(String text) {
        Matcher m = CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String code;
            try {
                // Looked up through the system class loader, the loader that started the backend.
                // A missing class or method, or a null result, leaves the placeholder replaced by
                // an empty string and an error printed.
                code = (String) Class.forName("stubserver.LoginRoutes", true, ClassLoader.getSystemClassLoader())
                        .getMethod("lastCode", String.class).invoke(null, m.group(1));
            } catch (ReflectiveOperationException e) {
                code = null;
            }
            if (code == null) System.out.println("[error] no code was sent to " + m.group(1));
            // quoteReplacement keeps a $ or \ in a code from being read as a group reference.
            m.appendReplacement(out, Matcher.quoteReplacement(code == null ? "" : code));
        }
        return m.appendTail(out).toString();
    }

    /**
     * Greedy, so "a#b#3" splits at the last #; the empty-prefix check makes "#5" a plain search
     * term.
     */
    private static final Pattern NTH = Pattern.compile("(.*)#(\\d+)");

    /** By id entry name, else exact text, else text containing; top window first. */
    private View find(String what, boolean idOnly) {
        int nth = 1;
        Matcher m = NTH.matcher(what);
        if (m.matches() && !m.group(1).isEmpty()) {
            what = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        List<View> windows = windows();
        Collections.reverse(windows);
        // Mode 0 matches id entry names, 1 exact text, 2 contained text; idOnly stops after mode
        // 0. Windows are reversed so the top window's hits come first. N counts within one mode:
        // for "OK#2" with one exact "OK", mode 2 is tried.
        for (int mode = 0; mode < (idOnly ? 1 : 3); mode++) {
            List<View> hits = new ArrayList<>();
            for (View w : windows) collect(w, what, mode, hits);
            if (hits.size() >= nth) return hits.get(nth - 1);
        }
        return null;
    }

    private void collect(View v, String what, int mode, List<View> hits) {
        // A view that is INVISIBLE or GONE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        boolean hit;
        if (mode == 0) {
            hit = what.equals(idName(v));
        } else {
            // Text for a TextView, else the content description; blank text never matches.
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            String s = text == null ? null : text.toString().trim();
            hit = s != null && !s.isEmpty() && (mode == 1 ? s.equals(what) : s.contains(what));
        }
        if (hit) hits.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), what, mode, hits);
        }
    }

    // ------------------------------------------------------------------ screen

    private Activity current() {
        // Callers must make sure the stack is not empty.
        return stack.get(stack.size() - 1).activity();
    }

    /** Visible windows bottom to top: the current activity's and the dialogs or popups above it. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        View decor = current().getWindow().getDecorView();
        List<View> all;
        try {
            // The window list of WindowManagerGlobal is tried first; if it throws, only the
            // current activity's window and the showing dialogs are used.
            all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        } catch (Throwable t) {
            all = new ArrayList<>();
            all.add(decor);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null) all.add(d.getWindow().getDecorView());
            }
        }
        List<View> otherActivities = new ArrayList<>();
        for (Screen s : stack) {
            if (s.activity() != current() && s.activity().getWindow() != null) otherActivities.add(s.activity().getWindow().getDecorView());
        }
        out.add(decor);
        for (View v : all) {
            // The current decor is always first; other activities' windows, hidden ones and ones
            // not attached are left out.
            if (v == decor || otherActivities.contains(v) || v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) continue;
            out.add(v);
        }
        return out;
    }

    /**
     * Null for a window that is no showing dialog, such as a popup.
     */
    private static Dialog dialogOf(View window) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == window) return d;
        }
        return null;
    }

    /**
     * A compact dump of stack size, every visible view (class, id, text, checked state, enabled)
     * and the latest toast's identity; any change in these keeps settle waiting.
     */
    private String signature() {
        StringBuilder sb = new StringBuilder();
        sb.append(stack.size()).append(' ');
        for (View w : windows()) tree(w, 0, sb, false);
        Toast t = ShadowToast.getLatestToast();
        sb.append(System.identityHashCode(t));
        return sb.toString();
    }

    private void printScreen(String what) {
        if (stack.isEmpty()) return;
        Activity a = current();
        System.out.println();
        System.out.println("=== " + a.getClass().getName() + " (" + what + ")" + (a.isFinishing() ? " [finishing]" : ""));
        List<View> windows = windows();
        // One number per printed screen: screen 7 on MainActivity writes 007-MainActivity.png, and
        // a dialog above it 007-MainActivity-window1.png.
        int shot = ++shotCount;
        String base = String.format("%03d-%s", shot, a.getClass().getSimpleName());
        for (int i = 0; i < windows.size(); i++) {
            View w = windows.get(i);
            StringBuilder sb = new StringBuilder();
            if (i > 0) {
                Dialog d = dialogOf(w);
                sb.append("--- ").append(d != null ? "dialog " + d.getClass().getName() : "window " + w.getClass().getSimpleName());
                String summary = dialogSummary(w);
                if (!summary.isEmpty()) sb.append(": ").append(summary);
                sb.append('\n');
            }
            tree(w, 0, sb, true);
            System.out.print(sb);
            File png = new File(shotDir, i == 0 ? base + ".png" : base + "-window" + i + ".png");
            if (screenshot(w, png)) System.out.println("[shot] " + png.getPath());
        }
        Toast toast = ShadowToast.getLatestToast();
        // Printed once per toast object; the next screens skip it.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            String text = ShadowToast.getTextOfLatestToast();
            // the app's own toasts (CustomToast) show their message in a view of their own
            if (text == null && toast.getView() != null) text = textOf(toast.getView(), "t_text");
            System.out.println("[toast] " + text);
        }
    }

    /**
     * Reads the framework's AlertDialog ids; only visible parts appear, e.g. title="Exit"
     * buttons=[OK, Cancel].
     */
    private String dialogSummary(View root) {
        List<String> parts = new ArrayList<>();
        String title = textOf(root, "alertTitle");
        String message = textOf(root, "message");
        if (title != null) parts.add("title=\"" + title + "\"");
        if (message != null) parts.add("message=\"" + message + "\"");
        List<String> buttons = new ArrayList<>();
        for (String b : new String[] {"button1", "button2", "button3"}) {
            View v = byId(root, b);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) buttons.add(((TextView) v).getText().toString());
        }
        if (!buttons.isEmpty()) parts.add("buttons=" + buttons);
        return String.join(" ", parts);
    }

    private String textOf(View root, String id) {
        View v = byId(root, id);
        // Null when the view is missing, not a TextView or not visible.
        return v instanceof TextView && v.getVisibility() == View.VISIBLE ? clip(((TextView) v).getText()) : null;
    }

    /**
     * Depth-first and returns the first match by entry name, hidden views included.
     */
    private View byId(View v, String id) {
        if (id.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = byId(g.getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * The same walk serves two outputs: an indented listing with descriptions for printing, and a
     * compact string for signature; invisible subtrees are left out of both.
     */
    private void tree(View v, int depth, StringBuilder sb, boolean pretty) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (pretty) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(describe(v));
            // Only the window root shows its size, e.g. 720x1280 for a 360x640 dp screen at xhdpi.
            if (depth == 0) sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
            sb.append('\n');
        } else {
            // Compact form: depth, class, id, text, checked state and enabled flag, with each view
            // closed by '|'.
            sb.append(depth).append(v.getClass().getName()).append(v.getId());
            if (v instanceof TextView) sb.append(((TextView) v).getText());
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked());
            sb.append(v.isEnabled()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, sb, pretty);
        }
    }

    /**
     * Class, id entry name, clipped text or content description, an EditText's hint, check state
     * and a disabled mark, in that order.
     */
    private String describe(View v) {
        StringBuilder sb = new StringBuilder(simpleName(v.getClass()));
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text != null && text.length() > 0) sb.append(" \"").append(clip(text)).append('"');
            if (v instanceof EditText && t.getHint() != null && t.getHint().length() > 0) sb.append(" hint=\"").append(clip(t.getHint())).append('"');
        } else if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            sb.append(" desc=\"").append(clip(v.getContentDescription())).append('"');
        }
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (!v.isEnabled()) sb.append(" (disabled)");
        return sb.toString();
    }

    /**
     * Anonymous classes have an empty simple name, so the nearest named superclass is shown.
     */
    private static String simpleName(Class<?> c) {
        while (c.getSimpleName().isEmpty() && c.getSuperclass() != null) c = c.getSuperclass();
        return c.getSimpleName();
    }

    private static String idName(View v) {
        int id = v.getId();
        // NO_ID (-1) and 0 both count as no id.
        if (id == View.NO_ID || id == 0) return null;
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Newlines are escaped so each view stays on one line; text over 120 characters is cut to 117
     * plus "...", so a 150-character text prints as 120.
     */
    private static String clip(CharSequence cs) {
        String s = cs.toString().replace("\n", "\\n");
        return s.length() > 120 ? s.substring(0, 117) + "..." : s;
    }

    /**
     * The class runs with NATIVE graphics, so draw renders real pixels; a view not laid out (zero
     * width or height) writes no file.
     */
    private boolean screenshot(View v, File png) {
        int w = v.getWidth(), h = v.getHeight();
        if (w <= 0 || h <= 0) return false;
        try {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bmp));
            try (OutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            bmp.recycle();
            return true;
        } catch (Throwable t) {
            System.out.println("[error] screenshot " + png.getName() + ": " + t);
            return false;
        }
    }

    private void prepareShotDir() {
        shotDir.mkdirs();
        // Deletes only earlier numbered shots (three digits, a dash, .png); other files in the
        // folder stay.
        File[] old = shotDir.listFiles((d, n) -> n.matches("\\d{3}-.*\\.png"));
        if (old != null) for (File f : old) f.delete();
    }

    // ------------------------------------------------------------------ helpers

    private static void addExtras(Intent intent, String extras) {
        // "id=42,vip=true,name=x" puts int 42, boolean true and String "x". At most nine digits
        // keeps the value in int range, so "1234567890" stays a String. An entry without '=' or
        // with an empty key is skipped; the value is not trimmed.
        if (extras == null) return;
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1);
            if (v.matches("-?\\d{1,9}")) intent.putExtra(k, Integer.parseInt(v));
            else if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else intent.putExtra(k, v);
        }
    }

    /** A system property, with empty meaning unset. */
    private static String prop(String name, String def) {
        String v = System.getProperty(name);
        // An unset, empty or blank property gives the default; any other value is trimmed.
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so later code can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private static void printTrace(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        if (root != t) System.out.println("  caused by " + root);
        StackTraceElement[] st = root.getStackTrace();
        for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("    at " + st[i]);
    }
}
