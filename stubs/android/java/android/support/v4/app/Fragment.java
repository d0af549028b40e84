// Stand-in for the Android support library's Fragment (support-v4): a thin subclass of the
// framework's android.app.Fragment, which already holds everything the callers use
// (getContext(), getChildFragmentManager(), getActivity(), arguments, the lifecycle).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
