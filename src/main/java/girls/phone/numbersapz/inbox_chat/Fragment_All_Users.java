/*
 * Shows the users that the server returns for the all-users request, fetched when the view is
 * created and again each time Refresh is pressed. get_list posts this device's username, and a
 * non-empty reply is parsed on the UI thread by process_user_result, which fills the RecyclerView
 * through User_ListAdapter. A failed request leaves the list as it was.
 */
package girls.phone.numbersapz.inbox_chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import girls.phone.numbersapz.MainActivity;
import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.TAG;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_All_Users extends Fragment {
    RecyclerView recyclerView;
    Button refresh;

    public Fragment_All_Users() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_users, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        refresh = v.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get_list();
            }
        });
        get_list();
        return v;
    }

    void get_list() {
        NetService service = NetService.get_Chat_Live_get_all_user_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("username", Utility.get_username(getContext()));
        new Net_API(service, getActivity(), new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                // The fragment may have left its activity before the reply came.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // isAdded is checked first, so getActivity is not null when isFinishing is
                        // read; a reply that arrives after the fragment has left is dropped.
                        if (!isAdded() || getActivity().isFinishing()) return;
                        if (serverResponse == null) return;
                        if (serverResponse.length() == 0) return;
                        process_user_result(serverResponse);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Splits the reply on "<USER>" and keeps each piece longer than 3 characters that has an
     * underscore after its first character. The whole piece becomes the id, and the text after the
     * first underscore becomes the name. For "12_Ann<USER>ab<USER>_Bob" only "12_Ann" is kept,
     * named "Ann": "ab" is too short and "_Bob" starts with the underscore.
     */
    void process_user_result(String response) {
        TAG.L(response + "----");
        String updates[] = response.split("<USER>");
        ArrayList<User> list = new ArrayList<>();
        for (int i = 0; i < updates.length; i++) {
            if (updates[i].length() > 3) {
                User user = new User();
                int index = updates[i].indexOf("_");
                if (index > 0) {
                    String name = updates[i].substring(index + 1);
                    user.id = updates[i];
                    user.name = name;
                    list.add(user);
                }
            }
        }
        // An empty result keeps the current list; otherwise a fresh adapter and layout manager
        // replace the old ones on every refresh.
        if (list.size() > 0) {
            User_ListAdapter adapter = new User_ListAdapter(getActivity(), list);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
