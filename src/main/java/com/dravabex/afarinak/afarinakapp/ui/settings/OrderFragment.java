/*
 * Lists the user's orders in a vertical RecyclerView that starts with an empty adapter. The order
 * request is enqueued with a RemoteConfigCallback2 that receives this fragment and the code 5, and
 * that callback handles the response. The public view and adapter fields are assigned before the
 * first request is enqueued. The same request is sent again on every resume.
 */
package com.dravabex.afarinak.afarinakapp.ui.settings;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;

import java.util.ArrayList;

import orders.OrderAdapter;

public class OrderFragment extends Fragment {

    public View noItemLayout;
    public RecyclerView recyclerView;
    public OrderAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragment_orders, container, false);

        noItemLayout = rootView.findViewById(R.id.orders_no_item_layout);
        TextView noItem = rootView.findViewById(R.id.orders_no_item);
        // LinkMovementMethod makes any links in the empty-list message respond to taps.
        noItem.setMovementMethod(LinkMovementMethod.getInstance());

        recyclerView = rootView.findViewById(R.id.orders_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This tells RecyclerView that adapter content changes do not alter its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        // With nested scrolling turned off, the list does not pass its scroll events on to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        adapter = new OrderAdapter();
        // The adapter gets a non-null empty list, so it can be bound before any orders arrive.
        adapter.items = new ArrayList<>();
        recyclerView.setAdapter(adapter);

        Api.get().getOrders(0, null).enqueue(new RemoteConfigCallback2(this, 5));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreateView, so the orders are requested once
        // more there and again on each later return to the screen.
        Api.get().getOrders(0, null).enqueue(new RemoteConfigCallback2(this, 5));
    }
}
