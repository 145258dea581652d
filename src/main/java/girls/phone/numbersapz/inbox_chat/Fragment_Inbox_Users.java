/*
 * Rebuilds the inbox list from a single stored string every time the tab resumes. The string is
 * split into entries, each entry becomes a User, and the RecyclerView gets a new adapter. No
 * request is made here. Entries keep the order in which they are stored.
 */
package girls.phone.numbersapz.inbox_chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;

/**
 * The inbox tab: users with stored conversations, newest first, with their unread counts.
 */
public class Fragment_Inbox_Users extends Fragment {
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume, so get_list always
     * has it.
     */
    RecyclerView recyclerView;

    public Fragment_Inbox_Users() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The shared fragment_home layout is reused; all that is needed from it is a view with id
        // recyclerView.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return v;
    }

    /**
     * Read again each time the tab is shown, so new senders and counts appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        get_list();
    }

    /**
     * The inbox is stored as usernames joined by "<U>". The whole entry is the id and the text
     * after the first underscore the name, as in Fragment_Live_Users.
     */
    void get_list() {
        // For example, "abc_Anna<U>def_Bob" splits into two entries. An empty stored string yields
        // one empty entry, which the check below drops.
        String updates[] = Utility.get_inboxuser(getActivity()).split("<U>");
        ArrayList<User> list = new ArrayList<>();
        for (int i = 0; i < updates.length; i++) {
            int index = updates[i].indexOf("_");
            // index > 0 drops entries with no underscore or one that starts with it. For "X_Anna",
            // index is 1 and the name is "Anna".
            if (index > 0) {
                User user = new User();
                user.id = updates[i];
                user.name = updates[i].substring(index + 1);
                list.add(user);
            }
        }
        // A new adapter replaces the old one each time, instead of updating it.
        recyclerView.setAdapter(new Inbox_User_ListAdapter(getActivity(), list));
    }
}
