/*
 * Shows a dialog listing the stored remote networks whose BSSIDs match the ones passed in, and
 * lets the user pick one to connect to. newInstance puts the BSSIDs into the arguments and
 * onCreate reads them back. onViewCreated builds an empty list, and onResume schedules a database
 * query whose result fills the adapter. A tap on a row either asks the user to turn Wi-Fi on, or
 * broadcasts the chosen network and dismisses the dialog. Dismissing without a choice broadcasts a
 * request to show a notification instead, and the networkChosen flag carries that choice from the
 * click handler to onDismiss.
 */
package solutions.boost.coffeecoin.presentation.main.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.data.db.RemoteNetwork_Table;
import solutions.boost.coffeecoin.presentation.main.wifi.adapter.WifiAdapter;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class WifiDialogFragment extends DialogFragment {

    public static final String EXTRA_MATCHING_BSSIDS = "EXTRA_MATCHING_BSSIDS";

    @BindView(R.id.rv_wifi_list)
    RecyclerView rvWifiList;

    private Unbinder unbinder;
    private WifiManager wifiManager;
    private WifiAdapter wifiAdapter;
    private String[] matchingBssids;

    private Handler handler = new Handler();
    /**
     * Held in a field so onPause can remove the same instance that onResume posted.
     */
    private Runnable findMatchingWifisRunnable = this::findMatchingWifis;

    /**
     * Set by any row tap, even when Wi-Fi is off and the dialog stays open; once it is true, a
     * later dismissal no longer broadcasts the notification request.
     */
    private boolean networkChosen;

    public static WifiDialogFragment newInstance(String[] bssids) {
        Bundle args = new Bundle();
        args.putStringArray(EXTRA_MATCHING_BSSIDS, bssids);
        WifiDialogFragment fragment = new WifiDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Expects the arguments set by newInstance; the array itself may be null or empty, which
        // findMatchingWifis treats as nothing to show.
        matchingBssids = getArguments().getStringArray(EXTRA_MATCHING_BSSIDS);
        Timber.d("onCreate: " + Arrays.toString(matchingBssids));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wifi, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Timber.d("onViewCreated: ");
        setupWifiList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvWifiList, which was bound in onViewCreated, so the fragment keeps no reference
        // to a destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown as an embedded view rather than as a
        // dialog, and the window is left alone in that case.
        if (dialog != null) {
            configureDialogWindow(dialog);
        }
    }

    private void configureDialogWindow(Dialog dialog) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int dialogWidthRatio = getResources().getInteger(R.integer.dialog_wifi_width_ratio);
        // Multiplies before dividing so integer division loses little: a 1080-pixel-wide screen
        // with a ratio of 90 gives 1080 * 90 / 100 = 972 pixels.
        int width = metrics.widthPixels * dialogWidthRatio / 100;

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dialog_shape));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A window feature must be requested before content is set on the dialog, and
            // DialogFragment sets that content after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume: ");
        // Runs the query once per resume, 50 ms later; onPause cancels it if it is still pending.
        handler.postDelayed(findMatchingWifisRunnable, 50);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause: ");
        handler.removeCallbacks(findMatchingWifisRunnable);
    }

    private void setupWifiList() {
        Timber.d("setupWifiListAdapter: ");
        // Starts with no list, so the adapter reports zero rows until the query result arrives.
        wifiAdapter = new WifiAdapter(null);
        wifiAdapter.setOnClickListener(remoteNetwork -> {
            networkChosen = true;
            if (!wifiManager.isWifiEnabled()) {
                Toast.makeText(getContext(), R.string.turn_on_wifi, Toast.LENGTH_SHORT).show();
            } else {
                sendConnectBroadcast(remoteNetwork);
                // The broadcast goes out before dismiss, and networkChosen is already true, so
                // onDismiss sends no notification request.
                dismiss();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvWifiList.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), llm.getOrientation());
        rvWifiList.addItemDecoration(dividerItemDecoration);
        rvWifiList.setAdapter(wifiAdapter);
    }

    private void sendConnectBroadcast(RemoteNetwork remoteNetwork) {
        Intent intent = new Intent(Constants.ACTION_CONNECT_NETWORK);
        intent.putExtra(Constants.EXTRA_SELECTED_NETWORK, remoteNetwork);
        getActivity().sendBroadcast(intent);
    }

    private void findMatchingWifis() {
        if (matchingBssids == null || matchingBssids.length == 0) {
            return;
        }

        // Selects every stored network whose bssid is in the array; for example, two BSSIDs return
        // the rows matching either one. The query runs asynchronously, and its callback replaces
        // the adapter's list and redraws it.
        SQLite.select()
                .from(RemoteNetwork.class)
                .where(RemoteNetwork_Table.bssid.in(Arrays.asList(matchingBssids)))
                .async()
                .queryListResultCallback((transaction, networks) -> {
                    wifiAdapter.setRemoteNetworks(networks);
                    wifiAdapter.notifyDataSetChanged();
                    Timber.d("findMatchingWifis: changelistener added");
                })
                .execute();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // getActivity is checked because it returns null once the fragment is detached, and the
        // dialog can be dismissed after that.
        if (!networkChosen && getActivity() != null) {
            getActivity().sendBroadcast(new Intent(Constants.ACTION_SHOW_NOTIFICATION));
        }

        Timber.d("onDismiss: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy: ");
    }
}
