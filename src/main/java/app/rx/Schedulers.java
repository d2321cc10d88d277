package app.rx;

import io.reactivex.internal.schedulers.i_2;

import java.util.concurrent.Callable;

import rxcore.Scheduler;
import rxplugins.SchedulerPlugins;

/**
 * Holds the shared scheduler instances.
 */
public final class Schedulers {

    public static final Scheduler computationScheduler;
    public static final i_2 trampolineScheduler;

    static {
        // Each supplier is passed to SchedulerPlugins.initScheduler, but only the computation
        // result is kept.
        SchedulerPlugins.initScheduler(new SingleSupplier());
        computationScheduler = SchedulerPlugins.initScheduler(new ComputationSupplier());
        SchedulerPlugins.initScheduler(new IoSupplier());
        // The trampoline scheduler is taken directly, with no supplier.
        trampolineScheduler = i_2.c;
        SchedulerPlugins.initScheduler(new NewThreadSupplier());
    }

    /**
     * Every call returns the same holder instance.
     */
    public static final class SingleSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.SingleHolder.instance;
        }
    }

    /**
     * Each holder class is loaded, and its instance built, only when a supplier's call first
     * touches it.
     */
    public static final class SingleHolder {
        public static final io.reactivex.internal.schedulers.h_2 instance = new io.reactivex.internal.schedulers.h_2();
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final io.reactivex.internal.schedulers.b_2 instance = new io.reactivex.internal.schedulers.b_2();
    }

    public static final class IoSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.IoHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final io.reactivex.internal.schedulers.d_2 instance = new io.reactivex.internal.schedulers.d_2();
    }

    public static final class NewThreadSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.NewThreadHolder.instance;
        }
    }

    public static final class NewThreadHolder {
        public static final io.reactivex.internal.schedulers.e_2 instance = new io.reactivex.internal.schedulers.e_2();
    }
}
