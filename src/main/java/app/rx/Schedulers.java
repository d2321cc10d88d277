/*
 * Registers RxJava's single, computation, io and new-thread schedulers with RxJavaPlugins when
 * this class is first initialized, and keeps the computation and trampoline schedulers in static
 * fields. Each scheduler sits in its own holder class, and a Callable supplier reads it from
 * there. Java initializes a holder class only when its field is first read, so a scheduler is
 * constructed only when RxJavaPlugins calls its supplier.
 */
package app.rx;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Holds the shared scheduler instances.
 */
public final class Schedulers {

    public static final Scheduler computationScheduler;
    public static final TrampolineScheduler trampolineScheduler;

    static {
        // RxJavaPlugins resolves each supplier into a Scheduler, and an init hook installed in
        // RxJavaPlugins can substitute its own. Only the computation result is kept; the single,
        // io and new-thread results are not stored in this class.
        RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        RxJavaPlugins.initIoScheduler(new IoSupplier());
        // The trampoline scheduler is taken straight from its shared instance instead of going
        // through a supplier and plugin hook.
        trampolineScheduler = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.SingleHolder.instance;
        }
    }

    /**
     * Reading instance is what triggers construction, so the SingleScheduler is created on the
     * first call to SingleSupplier.call. The other three holders follow the same pattern.
     */
    public static final class SingleHolder {
        public static final io.reactivex.internal.schedulers.SingleScheduler instance = new io.reactivex.internal.schedulers.SingleScheduler();
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final io.reactivex.internal.schedulers.ComputationScheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    public static final class IoSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.IoHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final io.reactivex.internal.schedulers.IoScheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    public static final class NewThreadSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.NewThreadHolder.instance;
        }
    }

    public static final class NewThreadHolder {
        public static final io.reactivex.internal.schedulers.NewThreadScheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }
}
