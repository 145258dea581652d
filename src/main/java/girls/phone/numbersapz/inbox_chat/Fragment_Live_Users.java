/*
 * Lists the users that the server reports as live, loading them when the view is created and again
 * on each press of Refresh. get_list posts this device's username to the live-user request, and a
 * non-empty reply is handed to process_user_result on the UI thread, which builds User entries and
 * shows them through User_ListAdapter. Failures are ignored, so the list keeps whatever it showed
 * before.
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
public class Fragment_Live_Users extends Fragment {
    RecyclerView recyclerView;
    Button refresh;

    public Fragment_Live_Users() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
        NetService service = NetService.get_Chat_Live_get_live_user_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("username", Utility.get_username(getActivity()));
        new Net_API(service, getActivity(), new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                // The fragment may have left its activity before the reply came.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // isAdded is tested before getActivity is dereferenced, so a reply that
                        // comes after the fragment was removed is dropped without touching a null
                        // activity.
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
     * Each "<USER>"-separated piece longer than 3 characters with an underscore past its first
     * character becomes a User whose id is the whole piece and whose name follows the first
     * underscore. For "5_Eve<USER>x_y<USER>_Zed", "5_Eve" becomes a User named "Eve", "x_y" is too
     * short, and "_Zed" is dropped because its underscore is at index 0.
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
        // When no piece qualifies, the adapter already shown stays in place; otherwise each
        // refresh installs a new adapter and layout manager.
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
