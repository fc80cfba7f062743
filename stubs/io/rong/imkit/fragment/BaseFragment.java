// Stand-in for RongCloud IMKit's BaseFragment (base of the kit's fragments).
package io.rong.imkit.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
