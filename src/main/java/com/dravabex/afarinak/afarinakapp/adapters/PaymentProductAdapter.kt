/*
 * Turns each PaymentProduct into a card row showing its name and its price in toman, adding the
 * original price and a line view when a discount applies. The list and the listener come from the
 * caller and are only read; products and listener expose them to AdapterActionListener, which
 * receives each card's click along with the adapter, holder and position. The row at
 * selectedPosition is drawn with the selected colours and shapes, and every other row with the
 * unselected ones.
 */
package com.dravabex.afarinak.afarinakapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.databinding.ItemProductPaymentBinding
import com.dravabex.afarinak.afarinakapp.interfaces.OnPaymentProductClickListener
import com.dravabex.afarinak.afarinakapp.model.PaymentProduct
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig

import app.suggestion.viewholders.AdapterActionListener

class PaymentProductAdapter(
    private val context: Context,
    private val paymentProductList: List<PaymentProduct>,
    private val onPaymentProductClickListener: OnPaymentProductClickListener,
) : RecyclerView.Adapter<PaymentProductAdapter.PaymentProductViewHolder>() {

    lateinit var binding: ItemProductPaymentBinding
    /**
     * -1 matches no row, so every row draws unselected until this is set to a real position.
     */
    @JvmField var selectedPosition = -1

    /**
     * The list and the click listener under the names that AdapterActionListener reads.
     */
    @JvmField val products: List<PaymentProduct> = paymentProductList
    @JvmField val listener: OnPaymentProductClickListener = onPaymentProductClickListener

    override fun getItemCount(): Int {
        return paymentProductList.size
    }

    override fun onBindViewHolder(holder: PaymentProductViewHolder, position: Int) {
        // The data index comes from the holder's bindingAdapterPosition, while the click listener
        // below is given the position argument.
        val bindingPosition  =  holder.bindingAdapterPosition
        val paymentProduct = paymentProductList[bindingPosition]

        /// Apply View Data
        holder.binding?.textViewTitleProduct?.text = paymentProduct.name
        // A discount shows only when discountPrice is nonzero and differs from price. For price
        // 100000 and discountPrice 80000, textViewDiscountPrice shows 80000 and textViewPrice
        // shows 100000, both visible; for discountPrice 0 or 100000, textViewDiscountPrice shows
        // 100000 and the other two are hidden.
        if (paymentProduct.discountPrice !=0 && paymentProduct.discountPrice != paymentProduct.price) {

            holder.binding?.textViewPrice?.visibility = View.VISIBLE
            holder.binding?.viewLineDiscountPrice?.visibility = View.VISIBLE

            holder.binding?.textViewDiscountPrice?.text = paymentProduct.discountPrice.toString() +" "+ RemoteConfig.get()
                .getString(R.string.toman_payment)
            holder.binding?.textViewPrice?.text = paymentProduct.price.toString() +" "+ RemoteConfig.get().getString(R.string.toman_payment)
        }else {

            // INVISIBLE rather than GONE keeps their space, so rows with and without a discount
            // keep the same layout.
            holder.binding?.textViewPrice?.visibility = View.INVISIBLE
            holder.binding?.viewLineDiscountPrice?.visibility = View.INVISIBLE
            holder.binding?.textViewDiscountPrice?.text = paymentProduct.price.toString() +" "+ RemoteConfig.get()
                .getString(R.string.toman_payment)
        }



        /// Click View Item
        holder.binding?.cardViewProduct?.setOnClickListener(
            AdapterActionListener(
                this,
                holder,
                position
            )
        )


        paymentProduct.let {

            // Every bind sets both states explicitly, so a recycled holder never keeps the colours
            // of the row it showed before.
            if (holder.bindingAdapterPosition == selectedPosition) {
                holder.binding?.viewItemBg?.setBackgroundColor(ContextCompat.getColor(context, R.color.green_light))
                holder.binding?.textViewTitleProduct?.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding?.imageViewSelect?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back))
                holder.binding?.constraintLayoutItemBg?.background = ContextCompat.getDrawable(context, R.drawable.shape_product_bg_selected)
            } else {
                holder.binding?.viewItemBg?.setBackgroundColor(ContextCompat.getColor(context, R.color.product_bazaar_bg))
                holder.binding?.textViewTitleProduct?.setTextColor(ContextCompat.getColor(context, R.color.gray))
                holder.binding?.imageViewSelect?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_selected))
                holder.binding?.constraintLayoutItemBg?.background = ContextCompat.getDrawable(context, R.drawable.shape_product_bg_unselected)


            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentProductViewHolder {
        val binding = ItemProductPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false

        )

        return PaymentProductViewHolder(binding)
    }

    /**
     * If the binding is null the holder wraps an empty View, so construction still succeeds; every
     * binding access above uses safe calls for that case.
     */
    inner class PaymentProductViewHolder(binding: ItemProductPaymentBinding?) :
        RecyclerView.ViewHolder(binding?.root ?: View(context)) {
        var binding: ItemProductPaymentBinding? = binding
    }

}
