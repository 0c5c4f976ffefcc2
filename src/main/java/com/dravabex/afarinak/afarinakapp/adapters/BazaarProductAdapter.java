/*
 * Shows a list of BazaarProduct items as cards, one row per list entry, and tracks one selected
 * row. onBindViewHolder fills each recycled holder with the product's name and prices. It then
 * styles the row as selected or unselected by comparing its position with selectedItemPosition. A
 * card tap records that position, redraws every row so only one looks selected, and passes the
 * tapped product to the listener given to the constructor. The list is kept by reference, so its
 * contents at bind time decide what each row shows.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.interfaces.OnBazaarProductClickListener;
import com.dravabex.afarinak.afarinakapp.model.BazaarProduct;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.List;

public class BazaarProductAdapter extends RecyclerView.Adapter<BazaarProductAdapter.BazaarProductViewHolder> {
    Context context;
    List<BazaarProduct> bazaarProductList;
    OnBazaarProductClickListener onBazaarProductClickListener;
    /**
     * Position of the highlighted row; -1 matches no adapter position, so no row starts
     * highlighted.
     */
    private int selectedItemPosition = -1;

    public BazaarProductAdapter(Context context, List<BazaarProduct> bazaarProductList, OnBazaarProductClickListener onBazaarProductClickListener) {
        this.context = context;
        this.bazaarProductList = bazaarProductList;
        this.onBazaarProductClickListener = onBazaarProductClickListener;
    }


    @NonNull
    @Override
    public BazaarProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false because RecyclerView adds the row view itself; the
        // parent is still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_bazaar, parent, false);
        return new BazaarProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BazaarProductViewHolder holder, int position) {
        BazaarProduct bazaarProduct = bazaarProductList.get(position);

        holder.textViewTitleProduct.setText(bazaarProduct.getName());


        // A discount price of 0 means no discount: the single price goes into
        // textViewDiscountPrice, and the original-price text and its line are hidden. INVISIBLE
        // rather than GONE keeps their layout space, so rows with and without a discount are laid
        // out alike. For example, price 50000 with discount 0 shows only "50000 " plus the label
        // RemoteConfig returns for R.string.toman_bazaar. Discount 40000 shows 40000 there and
        // 50000 in textViewPrice.
        if (bazaarProduct.getDiscountPrice() == 0) {
            holder.textViewPrice.setVisibility(View.INVISIBLE);
            holder.viewLineDiscountPrice.setVisibility(View.INVISIBLE);
            holder.textViewDiscountPrice.setText(bazaarProduct.getPrice() + " " + RemoteConfig.get().getString(R.string.toman_bazaar));

        } else {
            // recycled holders may still have these hidden from a product without discount
            holder.textViewPrice.setVisibility(View.VISIBLE);
            holder.viewLineDiscountPrice.setVisibility(View.VISIBLE);
            holder.textViewDiscountPrice.setText(bazaarProduct.getDiscountPrice() + " " + RemoteConfig.get().getString(R.string.toman_bazaar));
            holder.textViewPrice.setText(bazaarProduct.getPrice() + " " + RemoteConfig.get().getString(R.string.toman_bazaar));
        }

        // The listener is set again on every bind, so a recycled holder never keeps a previous
        // product's handler.
        holder.cardViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItemPosition = position;
                // Redraws every row, not just the two that changed, so the previously selected row
                // is rebound with the unselected style.
                notifyDataSetChanged();

                onBazaarProductClickListener.OnBazaarProductClick(bazaarProductList.get(position));
            }
        });



        // Both branches set all four styled views, because a recycled holder may still carry the
        // other state's colours and drawables.
        if (position == selectedItemPosition) {
            holder.viewItemBg.setBackgroundColor(context.getResources().getColor(R.color.green_light));
            holder.textViewTitleProduct.setTextColor(context.getResources().getColor(R.color.white));
            holder.imageViewSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back));
            holder.constraintLayoutItemBg.setBackground(context.getResources().getDrawable(R.drawable.shape_bazaar_product_bg_selected));
        }
        else {
            holder.viewItemBg.setBackgroundColor(context.getResources().getColor(R.color.product_bazaar_bg));
            holder.textViewTitleProduct.setTextColor(context.getResources().getColor(R.color.gray));
            holder.imageViewSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_selected));
            holder.constraintLayoutItemBg.setBackground(context.getResources().getDrawable(R.drawable.shape_bazaar_product_bg_unselected));
        }
    }

    @Override
    public int getItemCount() {
        return bazaarProductList.size();
    }

    /**
     * Holds the row's child views, looked up once per holder, so binding does not repeat
     * findViewById.
     */
    public class BazaarProductViewHolder extends RecyclerView.ViewHolder {
        CardView cardViewProduct;
        TextView textViewTitleProduct;
        TextView textViewDiscountPrice;
        TextView textViewPrice;
        View viewItemBg;
        ConstraintLayout constraintLayoutItemBg;
        ImageView imageViewSelect;
        View viewLineDiscountPrice;




        public BazaarProductViewHolder(View itemView) {
            super(itemView);

            cardViewProduct = itemView.findViewById(R.id.cardViewProduct);
            textViewTitleProduct = itemView.findViewById(R.id.textViewTitleProduct);
            textViewDiscountPrice  = itemView.findViewById(R.id.textViewDiscountPrice);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            viewItemBg = itemView.findViewById(R.id.viewItemBg);
            constraintLayoutItemBg = itemView.findViewById(R.id.constraintLayoutItemBg);
            imageViewSelect = itemView.findViewById(R.id.imageViewSelect);
            viewLineDiscountPrice = itemView.findViewById(R.id.viewLineDiscountPrice);

        }
    }
}
