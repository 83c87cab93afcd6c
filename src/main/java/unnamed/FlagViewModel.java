package unnamed;

public class FlagViewModel extends ResourceStore {
    public bd<Boolean> flagLiveData = new bd<>();

    public bd<Boolean> getFlagLiveData() {
        return flagLiveData;
    }
}
