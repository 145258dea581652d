/*
 * Carries one chat user between screens as a Parcelable. writeToParcel and the Parcel constructor
 * handle id and then name, and the two must keep that same order.
 */
package girls.phone.numbersapz.inbox_chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one chat user: id is the full username, name the part shown.
 */
public class User implements Parcelable {
    public String id, name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Used by the inbox list, which fills id and name directly.
     */
    public User() {
    }

    public User(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild User objects from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
