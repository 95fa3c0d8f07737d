package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynorel.android.app.data.DownloadingFile;

public final class DownloadingFileParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field order and types must match writeToParcel exactly: int, three strings, two ints,
        // string, int, string.
        return new DownloadingFile(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DownloadingFile[size];
    }
}
