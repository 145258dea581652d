/*
 * Holds one profile's display fields as nullable strings and flattens them into an Android Parcel
 * so a Profile can be passed between components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package girls.phone.numbersapz;

import android.os.Parcel;
import android.os.Parcelable;

public class Profile implements Parcelable {
    public String image, thumb_image, name, age, marriage_status, location, boo, weight, partner;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order name, age, thumb_image, image, and so on, not in
        // declaration order. The constructor must read them in exactly this order; if image and
        // thumb_image were swapped on one side, their values would come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.age);
        dest.writeString(this.thumb_image);
        dest.writeString(this.image);
        dest.writeString(this.marriage_status);
        dest.writeString(this.location);
        dest.writeString(this.boo);
        dest.writeString(this.weight);
        dest.writeString(this.partner);
    }

    public Profile() {
    }

    public Profile(Parcel in) {
        this.name = in.readString();
        this.age = in.readString();
        this.thumb_image = in.readString();
        this.image = in.readString();
        this.marriage_status = in.readString();
        this.location = in.readString();
        this.boo = in.readString();
        this.weight = in.readString();
        this.partner = in.readString();
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
