package orders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.databinding.FragmentOrdersItemBinding;
import com.dravabex.afarinak.afarinakapp.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * The order history of OrderFragment: one row per order with its date, product and price.
 */
public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    public List<Order> items = new ArrayList<>();

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(FragmentOrdersItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        Order order = items.get(position);
        holder.binding.subscriptionDateText.setText(order.getDateString());
        holder.binding.subscriptionDescriptionText.setText(order.getProductName());
        holder.binding.subscriptionPriceText.setText(order.getPriceString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final FragmentOrdersItemBinding binding;

        public OrderViewHolder(FragmentOrdersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
