// Stand-in for RongCloud IMKit's UriFragment (a kit fragment set up by a rong:// uri).
package io.rong.imkit.fragment;

import android.net.Uri;

public abstract class UriFragment extends BaseFragment {
    private Uri uri;

    public void setUri(Uri uri) { this.uri = uri; }

    /** The uri set, else the hosting activity's intent data. */
    public Uri getUri() {
        if (uri == null && getActivity() != null) return getActivity().getIntent().getData();
        return uri;
    }
}
