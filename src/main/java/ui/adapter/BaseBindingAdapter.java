package ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder> {
    @NotNull
    private final List<Integer> childViewIds;
    @NotNull
    private List<T> items;
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemChildClickListener onItemChildClickListener;
    @Nullable
    private OnItemSelectedListener onItemSelectedListener;
    private int currentPosition = -1;
    @NotNull
    public static final Companion companion = new Companion(null);
    private static final int INVALID_POSITION = -1;

    public BaseBindingAdapter() {
        this.childViewIds = new ArrayList();
        this.items = new ArrayList();
    }

    // Bridge for the Kotlin default argument of addData.
    public static void addData$default(BaseBindingAdapter adapter, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addData");
        } else {
            if ((mask & 1) != 0) {
                list = null;
            }

            adapter.addData(list);
        }
    }

    // Bridge for the Kotlin default argument of addItem.
    public static void addItem$default(BaseBindingAdapter adapter, Object item, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addItem");
        } else {
            if ((mask & 1) != 0) {
                item = null;
            }

            adapter.addItem(item);
        }
    }

    // Bridge for the Kotlin default argument of setData.
    public static void setData$default(BaseBindingAdapter adapter, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setData");
        } else {
            if ((mask & 1) != 0) {
                list = null;
            }

            adapter.setData(list);
        }
    }

    // Handles a click on the whole item view and moves the selection to the clicked position.
    private static void handleItemClick(BaseBindingAdapter<?> adapter, BindingViewHolder holder, int position, View view) {
        OnItemClickListener itemClickListener = adapter.onItemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder, position);
        }
        if (position != INVALID_POSITION) {
            OnItemSelectedListener selectedListener = adapter.onItemSelectedListener;
            if (selectedListener != null) {
                selectedListener.onItemSelected(holder, position);
            }
        }
        int previousPosition = adapter.currentPosition;
        if (previousPosition != INVALID_POSITION && previousPosition != position) {
            OnItemSelectedListener selectedListener = adapter.onItemSelectedListener;
            if (selectedListener != null) {
                selectedListener.onItemUnselected(holder, previousPosition);
            }
        }
        if (adapter.currentPosition != position) {
            adapter.currentPosition = position;
        }
    }

    private static void handleChildClick(OnItemChildClickListener listener, BindingViewHolder holder, int position, View view) {
        listener.onItemChildClick(view, holder, position);
    }

    public final void insertData(int index, @NotNull List<? extends T> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        this.items.addAll(index, newData);
        this.notifyItemRangeInserted(index, newData.size());
    }

    public final void clearData() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @NotNull
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater(int viewType);

    public final void addData(@Nullable List<? extends T> list) {
        if (list != null) {
            this.items.addAll(list);
            this.notifyItemRangeInserted(this.items.size() - list.size(), list.size());
        }
    }

    public final void addChildViewId(int id) {
        this.childViewIds.add(id);
    }

    public final void addItem(@Nullable T item) {
        if (item != null) {
            this.items.add(item);
            this.notifyItemRangeInserted(this.items.size() - 1, 1);
        }
    }

    public final <T> T castContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return (T)context;
    }

    @NotNull
    public final List<T> getData() {
        return this.items;
    }

    public final T getItem(int position) {
        return this.items.get(position);
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull BindingViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.itemView.setOnClickListener(view -> handleItemClick(this, holder, holder.getBindingAdapterPosition(), view));
        OnItemChildClickListener childClickListener = this.onItemChildClickListener;
        if (childClickListener != null) {
            for (Number id : this.childViewIds) {
                View childView = holder.findChildViewById(id.intValue());
                if (childView == null) {
                    continue;
                }
                childView.setOnClickListener(view -> handleChildClick(childClickListener, holder, holder.getBindingAdapterPosition(), view));
            }
        }

        this.bindItem(holder, position, this.items.get(position));
    }

    @Override
    @NotNull
    public BindingViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> bindingInflater = this.getBindingInflater(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        ViewBinding binding = bindingInflater.invoke(inflater, parent, Boolean.FALSE);
        return new BindingViewHolder(binding);
    }

    public abstract void bindItem(@NotNull BindingViewHolder holder, int position, T item);

    public final void removeItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, this.items.size() - position);
        }

    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public final void setData(@Nullable List<? extends T> newData) {
        this.items.clear();
        if (newData != null) {
            this.items.addAll(newData);
        }

        this.notifyDataSetChanged();
    }

    public final void setOnItemChildClickListener(@NotNull OnItemChildClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemChildClickListener = listener;
    }

    public final void setOnItemClickListener(@NotNull OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
    }

    public final void setOnItemSelectedListener(@NotNull OnItemSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemSelectedListener = listener;
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private ViewBinding binding;

        public BindingViewHolder(@NotNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ViewBinding getBinding() {
            return this.binding;
        }

        @Nullable
        public final <T extends View> T findChildViewById(int id) {
            return this.itemView.findViewById(id);
        }

        public final void setBinding(@NotNull ViewBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(@NotNull View view, @NotNull BindingViewHolder holder, int position);
    }

    public interface OnItemSelectedListener {
        void onItemUnselected(@NotNull BindingViewHolder holder, int position);

        void onItemSelected(@NotNull BindingViewHolder holder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(@NotNull BindingViewHolder holder, int position);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
