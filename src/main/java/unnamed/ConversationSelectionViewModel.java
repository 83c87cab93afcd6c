/*
 * Holds the selection state of a conversation list in LiveData: an editing flag, a title, the set
 * of selected conversations and a badge count. addSelected and removeSelected copy the current
 * set, change the copy and post it, so observers get a new Set instance each time. clearSelected
 * instead empties the current set in place and reposts it. Every write uses postValue, which
 * applies the value later on the main thread, so a getValue right after a write can still return
 * the old value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.im.data.conversation.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ConversationSelectionViewModel extends ViewModel {
    public final MutableLiveData<Boolean> editing = new MutableLiveData();
    public final MutableLiveData<String> title = new MutableLiveData();
    public final MutableLiveData<Set<Conversation>> selectedConversations = new MutableLiveData();
    public final MutableLiveData<Integer> badgeCount = new MutableLiveData();

    public ConversationSelectionViewModel() {
    }

    /**
     * Merges addingList into a copy of the current selection, treating a null current value as
     * empty. Conversations already present by equals are skipped, so adding [A, B] to {A} posts
     * {A, B}.
     */
    public void addSelected(List<Conversation> addingList) {
        Set<Conversation> selectedList = new HashSet();
        if (this.selectedConversations.getValue() != null) {
            selectedList.addAll((Collection) this.selectedConversations.getValue());
        }

        Iterator addingIterator = addingList.iterator();

        while (addingIterator.hasNext()) {
            Conversation adding = (Conversation) addingIterator.next();
            boolean found = false;
            Iterator selectedIterator = selectedList.iterator();

            while (selectedIterator.hasNext()) {
                Conversation selected = (Conversation) selectedIterator.next();
                if (selected.equals(adding)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                selectedList.add(adding);
            }
        }

        // Each call reads the value as last delivered, not as last posted, because postValue is
        // applied later.
        this.selectedConversations.postValue(selectedList);
    }

    /**
     * Flips the delivered value, so a null or not yet delivered flag becomes true.
     */
    public void toggleEditing() {
        this.editing.postValue(!this.isEditing());
    }

    /**
     * A null value is replaced with a new empty set. Otherwise the existing Set object is cleared
     * in place, which any code holding that reference sees at once, and is reposted so observers
     * are notified.
     */
    public void clearSelected() {
        if (this.selectedConversations.getValue() == null) {
            this.selectedConversations.postValue(new HashSet());
        } else {
            ((Set) this.selectedConversations.getValue()).clear();
            this.selectedConversations.postValue(this.selectedConversations.getValue());
        }

    }

    public MutableLiveData<Boolean> getEditing() {
        return this.editing;
    }

    public MutableLiveData<Set<Conversation>> getSelectedConversations() {
        return this.selectedConversations;
    }

    /**
     * Returns a fresh ArrayList copy, empty when no value is set; changing it does not touch the
     * LiveData.
     */
    public List<Conversation> getSelectedList() {
        List<Conversation> list = new ArrayList();
        if (this.selectedConversations.getValue() != null) {
            list.addAll((Collection) this.selectedConversations.getValue());
        }

        return list;
    }

    public MutableLiveData<Integer> getBadgeCount() {
        return this.badgeCount;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    /**
     * Defaults to false until a value has been delivered.
     */
    public boolean isEditing() {
        return this.editing.getValue() != null ? this.editing.getValue() : false;
    }

    /**
     * Collects the selected entries that equal some entry of removeList, then removes them from a
     * copy and posts it. Entries of removeList that are not selected are ignored, so removing [B,
     * C] from {A, B} posts {A}.
     */
    public void removeSelected(List<Conversation> removeList) {
        Set<Conversation> selectedList = new HashSet();
        if (this.selectedConversations.getValue() != null) {
            selectedList.addAll((Collection) this.selectedConversations.getValue());
        }

        List<Conversation> resultList = new ArrayList();
        Iterator selectedIterator = selectedList.iterator();

        while (selectedIterator.hasNext()) {
            Conversation selected = (Conversation) selectedIterator.next();
            Iterator removingIterator = removeList.iterator();

            while (removingIterator.hasNext()) {
                Conversation removing = (Conversation) removingIterator.next();
                if (removing.equals(selected)) {
                    resultList.add(selected);
                    break;
                }
            }
        }

        selectedList.removeAll(resultList);
        this.selectedConversations.postValue(selectedList);
    }

    public void increaseBadgeCount() {
        Integer current = this.badgeCount.getValue();
        // A null count becomes 0, not 1, and each later call adds one: null, then 0, then 1.
        this.badgeCount.postValue(current == null ? 0 : current + 1);
    }
}
