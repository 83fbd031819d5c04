/*
 * One page of the bonus dialog. onAttach takes the host activity as the listener, the page's
 * button forwards clicks to onFreeRequestSend, and onDetach drops the reference.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.common.listeners.CoffeeRequestListener;

/**
 * The bonus dialog's free-coffee page: its button asks the host activity to request a free coffee.
 */
public class FreeCoffeeRequestUserFragment extends Fragment {

    private CoffeeRequestListener listener;

    public static FreeCoffeeRequestUserFragment newInstance() {
        return new FreeCoffeeRequestUserFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // CoffeeRequestListener.
        listener = (CoffeeRequestListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_free_coffee_request_send, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda reads listener at click time, so it uses whatever onAttach last set.
        view.findViewById(R.id.btn_free_request).setOnClickListener(v -> listener.onFreeRequestSend());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the fragment from holding the activity after detach.
        listener = null;
    }
}
