package ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0h\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\b\r\n\u0002\u0010!\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\u0019\b&\u0018\0 P*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u00020\u00030\u0002:\u0005QRPS6B\u0007\u00a2\u0006\u0004\bO\u0010$J\u0015\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0015\u0010\u000b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\t\u00a2\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\r\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0015\u0010\u0010\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000f\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0015\u0010\u0013\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0012\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0015\u0010\u0016\u001a\u00020\u00062\u0006\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0016\u0010\bJ\u001f\u0010\u0019\u001a\u00020\u00062\u0010\b\u0002\u0010\u0018\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u0017\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u0019\u0010\u001c\u001a\u00020\u00062\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001f\u0010\u001e\u001a\u00020\u00062\u0010\b\u0002\u0010\u0018\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u0017\u00a2\u0006\u0004\b\u001e\u0010\u001aJ#\u0010 \u001a\u00020\u00062\u0006\u0010\u001f\u001a\u00020\u00042\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00028\u00000\u0017\u00a2\u0006\u0004\b \u0010!J\u0015\u0010\"\u001a\u00020\u00062\u0006\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\u0004\b\"\u0010\bJ\r\u0010#\u001a\u00020\u0006\u00a2\u0006\u0004\b#\u0010$J\u0013\u0010&\u001a\b\u0012\u0004\u0012\u00028\u00000%\u00a2\u0006\u0004\b&\u0010'J\u0015\u0010(\u001a\u00028\u00002\u0006\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\u0004\b(\u0010)J\u001b\u0010,\u001a\u00028\u0001\"\u0004\b\u0001\u0010\u00012\u0006\u0010+\u001a\u00020*\u00a2\u0006\u0004\b,\u0010-J\u001f\u00101\u001a\u00020\u00032\u0006\u0010/\u001a\u00020.2\u0006\u00100\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b1\u00102J!\u00104\u001a\u00020\u00062\u0006\u00103\u001a\u00020\u00032\b\b\u0001\u0010\u0015\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b4\u00105J\u000f\u00106\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b6\u00107J/\u0010<\u001a\u001a\u0012\u0004\u0012\u000209\u0012\u0004\u0012\u00020.\u0012\u0004\u0012\u00020:\u0012\u0004\u0012\u00020;082\u0006\u00100\u001a\u00020\u0004H&\u00a2\u0006\u0004\b<\u0010=J'\u0010?\u001a\u00020\u00062\u0006\u00103\u001a\u00020\u00032\u0006\u0010\u0015\u001a\u00020\u00042\u0006\u0010>\u001a\u00028\0H&\u00a2\u0006\u0004\b?\u0010@R\u0018\u0010C\u001a\u0004\u0018\u00010\u000f8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bA\u0010BR\u0018\u0010F\u001a\u0004\u0018\u00010\t8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bD\u0010ER\u0016\u0010G\u001a\u00020\u00048\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b6\u0010\u0007R\u0018\u0010J\u001a\u0004\u0018\u00010\u00128\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bH\u0010IR\u001c\u0010M\u001a\b\u0012\u0004\u0012\u00020\u00040%8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\bK\u0010LR\u001c\u0010\u001b\u001a\b\u0012\u0004\u0012\u00028\u00000%8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bN\u0010L\u00a8\u0006T"},
        d2 = {"Le/c/a/c/c/c;", "T", "Landroidx/recyclerview/widget/RecyclerView$g;", "Le/c/a/c/c/c$e;", "", "id", "Lh/k2;", "I", "(I)V", "Le/c/a/c/c/c$c;", "listener", "setOnItemClickListener", "(Le/c/a/c/c/c$c;)V", "P", "()Le/c/a/c/c/c$c;", "Le/c/a/c/c/c$b;", "setOnItemChildClickListener", "(Le/c/a/c/c/c$b;)V", "Le/c/a/c/c/c$d;", "setOnItemSelectedListener", "(Le/c/a/c/c/c$d;)V", "position", "Z", "", "newData", "a0", "(Ljava/util/List;)V", "data", "J", "(Ljava/lang/Object;)V", "G", "index", "F", "(ILjava/util/List;)V", "Y", "L", "()V", "", "N", "()Ljava/util/List;", "O", "(I)Ljava/lang/Object;", "Landroid/content/Context;", "context", "M", "(Landroid/content/Context;)Ljava/lang/Object;", "Landroid/view/ViewGroup;", "parent", "viewType", "W", "(Landroid/view/ViewGroup;I)Le/c/a/c/c/c$e;", "holder", "S", "(Le/c/a/c/c/c$e;I)V", "e", "()I", "Lkotlin/Function3;", "Landroid/view/LayoutInflater;", "", "Lc/z/c;", "V", "(I)Lh/c3/v/q;", "item", "X", "(Le/c/a/c/c/c$e;ILjava/lang/Object;)V", "i", "Le/c/a/c/c/c$b;", "onItemChildClickListener", "h", "Le/c/a/c/c/c$c;", "onItemClickListener", "currentPosition", "j", "Le/c/a/c/c/c$d;", "onItemSelectedListener", "f", "Ljava/util/List;", "ids", "g", "<init>", "c", "a", "b", "d", "app_yybRelease"},
        k = 1,
        mv = {1, 5, 1}
)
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
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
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
                list = (List)null;
            }

            adapter.addData(list);
        }
    }

    // Bridge for the Kotlin default argument of addItem.
    public static void addItem$default(BaseBindingAdapter adapter, Object item, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addOneData");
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
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setNewData");
        } else {
            if ((mask & 1) != 0) {
                list = (List)null;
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
        this.o(index, newData.size());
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
            this.o(this.items.size() - list.size(), list.size());
        }
    }

    public final void addChildViewId(int id) {
        this.childViewIds.add(id);
    }

    public final void addItem(@Nullable T item) {
        if (item != null) {
            this.items.add(item);
            this.o(this.items.size() - 1, 1);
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
        BaseBindingAdapter<T> adapter = this;
        holder.itemView.setOnClickListener(view -> handleItemClick(adapter, holder, position, view));
        OnItemChildClickListener childClickListener = this.onItemChildClickListener;
        if (childClickListener != null) {
            for (Number id : this.childViewIds) {
                View childView = holder.findChildViewById(id.intValue());
                if (childView == null) {
                    continue;
                }
                childView.setOnClickListener(view -> handleChildClick(childClickListener, holder, position, view));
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
            this.s(position);
            this.o(position, this.items.size() - position);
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

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u001c\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\u000f\u0012\u0006\u0010\u000f\u001a\u00020\b\u00a2\u0006\u0004\b\u0010\u0010\u000eJ!\u0010\u0006\u001a\u0004\u0018\u00018\u0001\"\b\b\u0001\u0010\u0003*\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007R\"\u0010\u000f\u001a\u00020\b8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0011"},
            d2 = {"e/c/a/c/c/c$e", "Landroidx/recyclerview/widget/RecyclerView$f0;", "Landroid/view/View;", "T", "", "id", "P", "(I)Landroid/view/View;", "Lc/z/c;", "H", "Lc/z/c;", "O", "()Lc/z/c;", "Q", "(Lc/z/c;)V", "binding", "<init>", "app_yybRelease"},
            k = 1,
            mv = {1, 5, 1}
    )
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

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0 \n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J'\u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a2\u0006\u0004\b\t\u0010\n\u00a8\u0006\u000b"},
            d2 = {"e/c/a/c/c/c$b", "", "Landroid/view/View;", "view", "Le/c/a/c/c/c$e;", "holder", "", "position", "Lh/k2;", "a", "(Landroid/view/View;Le/c/a/c/c/c$e;I)V", "app_yybRelease"},
            k = 1,
            mv = {1, 5, 1}
    )
    public interface OnItemChildClickListener {
        void onItemChildClick(@NotNull View view, @NotNull BindingViewHolder holder, int position);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u001a\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\bJ\u001f\u0010\t\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\t\u0010\b\u00a8\u0006\n"},
            d2 = {"e/c/a/c/c/c$d", "", "Le/c/a/c/c/c$e;", "holder", "", "position", "Lh/k2;", "b", "(Le/c/a/c/c/c$e;I)V", "a", "app_yybRelease"},
            k = 1,
            mv = {1, 5, 1}
    )
    public interface OnItemSelectedListener {
        void onItemUnselected(@NotNull BindingViewHolder holder, int position);

        void onItemSelected(@NotNull BindingViewHolder holder, int position);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t"},
            d2 = {"e/c/a/c/c/c$c", "", "Le/c/a/c/c/c$e;", "holder", "", "position", "Lh/k2;", "a", "(Le/c/a/c/c/c$e;I)V", "app_yybRelease"},
            k = 1,
            mv = {1, 5, 1}
    )
    public interface OnItemClickListener {
        void onItemClick(@NotNull BindingViewHolder holder, int position);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0010\b\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0003\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0007"},
            d2 = {"e/c/a/c/c/c$a", "", "", "INVALID_POSITION", "I", "<init>", "()V", "app_yybRelease"},
            k = 1,
            mv = {1, 5, 1}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
