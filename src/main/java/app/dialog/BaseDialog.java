package app.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog built from one layout: the subclass names the layout, reads its arguments in
 * parseArguments and finds and binds its views in initViews.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public void parseArguments(Bundle bundle) {
    }

    public void initViews(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            parseArguments(arguments);
        }
        initViews(view);
        return view;
    }
}
