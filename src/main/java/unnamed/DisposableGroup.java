/*
 * Groups disposables so they can be disposed together, on the model of an RxJava composite. The
 * set is created on the first add and is guarded by this object's monitor. The volatile disposed
 * flag lets each method return early without locking, and it is checked again under the lock. Once
 * disposed, the group stays disposed, and any later add disposes its argument at once. Bulk
 * disposal swaps the set out under the lock and disposes its members outside it.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

public final class DisposableGroup implements Disposable, DisposableContainer{

    /**
     * Null until the first add and again after clear or dispose; it is only read or replaced while
     * holding this object's lock.
     */
    public ObjectHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        // Only a disposable found in the group is disposed; one that is not found is left
        // untouched and false is returned.
        if(delete(disposable)) {
            disposable.dispose();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // The unlocked read skips the lock once the group is disposed; the locked read covers a
        // dispose that races with this add.
        if(!disposed){
            synchronized (this){
                if(!disposed){
                    ObjectHashSet<Disposable> set = disposables;
                    if(set == null) {
                        set = new ObjectHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed, so the argument is released right away
        // instead of being kept.
        disposable.dispose();
        return false;
    }

    /**
     * Unlike remove, this only drops the entry and never disposes it; it returns false when the
     * group is disposed, has no set yet, or lacks the entry.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if(disposed){
            return false;
        }
        synchronized (this){
            if(disposed){
                return false;
            }
            ObjectHashSet<Disposable> set = disposables;
            if(set != null && set.remove(disposable)){
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * Disposes all current members but, unlike dispose, leaves the group open for later adds.
     */
    public void clear(){
        if(disposed){
            return;
        }
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed || disposables == null) {
                return;
            }
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public void dispose(){
        if(disposed){
            return;
        }
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    /**
     * Every member is disposed even if an earlier one throws. Each error is reported to
     * RxJavaPlugins.onError and collected; afterwards one error is rethrown through
     * ExceptionHelper.wrapOrThrow, or several together as a CompositeException.
     */
    public void disposeAll(ObjectHashSet<Disposable> set){
        if(set == null){
            return;
        }
        List<Throwable> errors = null;
        for(Object obj: set.toArray()){
            if(obj instanceof Disposable){
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable e) {
                    RxJavaPlugins.onError(e);
                    if(errors == null){
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
        }
        if(errors != null){
            if(errors.size() == 1){
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }else{
                throw new CompositeException(errors);
            }
        }
    }

    /**
     * A disposed group, or one that has never held a member, reports 0.
     */
    public int size(){
        if(disposed){
            return 0;
        }
        synchronized (this) {
            if (disposed || disposables == null) {
                return 0;
            }
            return disposables.size();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
