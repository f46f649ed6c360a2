package app.common.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.HomeProductItemBinding
import com.quanetia.rebate.bean.CategoryProductListDetailBean
import ui.adapter.BaseBindingAdapter

class HomeProductAdapter : BaseBindingAdapter<CategoryProductListDetailBean>() {
    var page = 1

    override fun getBindingInflater(viewType: Int): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> =
        HomeProductItemBinding::inflate

    override fun bindItem(holder: BindingViewHolder, position: Int, item: CategoryProductListDetailBean) {
        val binding = holder.binding as HomeProductItemBinding
        binding.productTitle.text = item.title
        binding.sellMoney.text = item.sale_price
        binding.rebateMoney.text = item.user_repay_value
        binding.saleNum.text = "已售${item.sale_num}"
    }
}
