/*
 * A future whose value is the result of applying a function to another future's result. transform
 * wraps the input and function in a SimpleTransformFuture and registers it as a Runnable listener
 * on the input, so run executes on the given executor after the input completes. run reads the
 * input's outcome and either passes on a cancellation or failure, or calls doTransform and hands
 * the value to setResult. inputFuture and function are set to null as the work finishes, and
 * releaseResources also clears them.
 */
package unnamed;

import com.google.errorprone.annotations.ForOverride;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractTransformFuture<I, O, F, T> extends AbstractFuture2.Base<O> implements Runnable {
    @NullableDecl
    public ListenableFuture<? extends I> inputFuture;
    @NullableDecl
    public F function;

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> future, Function<? super I, ? extends O> function, Executor executor) {
        Preconditions5.checkNotNull(function);
        SimpleTransformFuture output = new SimpleTransformFuture(future, function);
        future.addListener(output, MoreExecutors2.wrap(executor, output));
        return output;
    }

    public AbstractTransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
        Preconditions5.checkNotNull(inputFuture);
        this.inputFuture = inputFuture;
        Preconditions5.checkNotNull(function);
        this.function = function;
    }

    @Override
    public final void releaseResources() {
        // The input is passed to propagateCancellation before both references are dropped.
        propagateCancellation(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F thisFunction = this.function;
        // The non-short-circuit | evaluates all three tests. A null field means releaseResources
        // has already run or an earlier run has already taken the input, so a repeated run call
        // does nothing.
        if (isCancelled() | (localInputFuture == null) | (thisFunction == null)) {
            return;
        }
        // Cleared before the transform so that a second run exits at the check above and the input
        // is no longer referenced.
        this.inputFuture = null;
        if (localInputFuture.isCancelled()) {
            cancelWith(localInputFuture);
            return;
        }
        Object sourceResult;
        try {
            // Each outcome of the input is mapped: a cancellation cancels this future without
            // interrupting, an ExecutionException passes on its cause, and any other
            // RuntimeException or Error becomes this future's exception.
            sourceResult = FutureValues.getDone(localInputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }
        Object transformResult;
        try {
            transformResult = doTransform(thisFunction, (I) sourceResult);
        } catch (Throwable t) {
            try {
                // The finally block drops the function even if setException throws.
                setException(t);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult((T) transformResult);
    }

    @NullableDecl
    @ForOverride
    public abstract T doTransform(F function, @NullableDecl I input) throws Exception;

    @ForOverride
    public abstract void setResult(@NullableDecl T result);

    /**
     * With both fields set this gives "inputFuture=[X], function=[Y]". Once the function is gone
     * it falls back to the superclass string. If neither is available it returns null, even when
     * inputFuture is still set.
     */
    @Override
    public String pendingToString() {
        String result;
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F localFunction = this.function;
        String superString = super.pendingToString();
        if (localInputFuture != null) {
            result = "inputFuture=[" + localInputFuture + "], ";
        } else {
            result = "";
        }
        if (localFunction != null) {
            return result + "function=[" + localFunction + "]";
        }
        if (superString != null) {
            return result + superString;
        }
        return null;
    }

    /**
     * Applies a plain Function to the input value and completes the future with the result through
     * set.
     */
    public static final class SimpleTransformFuture<I, O> extends AbstractTransformFuture<I, O, Function<? super I, ? extends O>, O> {
        public SimpleTransformFuture(ListenableFuture<? extends I> inputFuture, Function<? super I, ? extends O> function) {
            super(inputFuture, function);
        }

        @Override
        @NullableDecl
        public O doTransform(Function<? super I, ? extends O> function, @NullableDecl I input) {
            return function.apply(input);
        }

        @Override
        public void setResult(@NullableDecl O result) {
            set(result);
        }
    }
}
