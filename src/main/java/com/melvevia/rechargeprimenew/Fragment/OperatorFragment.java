/*
 * Builds its list from the operator JSON stored through UtilMethods, so opening the sheet makes no
 * request. It is registered on the default EventBus only between onAttach and onDetach; only then
 * can a posted message close it. A tapped row passes its OperatorObject to
 * MobileRechargeActivity.ItemClick, so the host must be that activity. The close button only
 * dismisses, without sending an operator.
 */
package com.melvevia.rechargeprimenew.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Activity.MobileRechargeActivity;
import com.melvevia.rechargeprimenew.Adapter.OperatorListAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.Utils.UtilMethods;
import com.melvevia.rechargeprimenew.entity.ActivityActivityMessage;
import com.melvevia.rechargeprimenew.entityResponse.GetOperatorResponse;
import com.melvevia.rechargeprimenew.entityResponse.OperatorObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Bottom sheet that lists the stored prepaid operators for the mobile recharge screen. Its tag,
 * "prepaid" or "postpaid", titles it; the "setValue" message that a pick posts closes it.
 */
public class OperatorFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator, container, false);
        ((TextView) view.findViewById(R.id._name)).setText("postpaid".equals(getTag()) ? "Postpaid Operator" : "Prepaid Operator");
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // When the parsed response or its prepaid list is null, no adapter is set and the sheet
        // shows only its header and close button.
        GetOperatorResponse operators = GetOperatorResponse.convertingJsonToObject(UtilMethods.INSTANCE.getOperatorList(getActivity()));
        if (operators != null && operators.getPrepaidOperator() != null) {
            // Final so the anonymous adapter below can read the entry for each bound position.
            final List<OperatorObject> operatorList = operators.getPrepaidOperator();
            RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The operator rows of OperatorListAdapter; a tap hands the operator to the recharge screen.
            recycler_view.setAdapter(new OperatorListAdapter(getActivity(), operatorList) {
                @Override
                public void onBindViewHolder(OperatorListAdapter.MyViewHolder holder, int position) {
                    // The base bind fills the row first; this override only adds the click, set on
                    // the whole item view so the entire row responds.
                    super.onBindViewHolder(holder, position);
                    // Reads from the same list given to the base adapter, so the position matches
                    // the row just filled.
                    final OperatorObject operator = operatorList.get(position);
                    ((RecyclerView.ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MobileRechargeActivity) getActivity()).ItemClick(operator);
                        }
                    });
                }
            });
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach means messages arrive for as long as the fragment has a host, even
        // before its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        // Pairs with the register in onAttach. Without it the bus keeps a reference to the
        // fragment after detach and still delivers messages to it.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * With the default thread mode, delivery happens on the posting thread, so a "setValue" post
     * should come from the main thread for dismiss to run there.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        // Calling equalsIgnoreCase on the constant means a null message simply fails to match;
        // "SETVALUE" also matches.
        if ("setValue".equalsIgnoreCase(event.getMessage())) {
            dismiss();
        }
    }
}
