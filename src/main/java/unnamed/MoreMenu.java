package unnamed;

public interface MoreMenu {

    void show();

    default void showMenu() {
        show();
    }
}
