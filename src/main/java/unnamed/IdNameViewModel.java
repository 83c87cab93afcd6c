package unnamed;

/**
 * Exposes an id and a name as observable values.
 */
public class IdNameViewModel extends ResourceStore {
    public LiveValue<Long> idLiveData = new LiveValue<>();
    public LiveValue<String> nameLiveData = new LiveValue<>();

    public LiveValue<Long> getIdLiveData() {
        return this.idLiveData;
    }

    public LiveValue<String> getNameLiveData() {
        return this.nameLiveData;
    }

    /**
     * Updates go through post, so observers receive them asynchronously instead of on the calling
     * thread.
     */
    public void setId(Long id) {
        this.idLiveData.post(id);
    }

    public void setName(String name) {
        this.nameLiveData.post(name);
    }
}
