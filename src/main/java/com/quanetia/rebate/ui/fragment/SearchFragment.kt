/*
 * A product search screen. The user types a query and either taps the search button or presses
 * Enter. Both paths record a tracking event and call HomeViewModel.searchProduct. The result comes
 * back through the searchResult observer set up in initViewModel, which fills the product list or
 * shows the empty-result tips. While the field holds text, a text watcher swaps the cancel button
 * for the search and clear buttons. Any code that uses the binding must run between onCreateView
 * and onDestroyView.
 */
package com.quanetia.rebate.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanetia.rebate.bean.CategoryProductListBean

import app.page.cache.PageViewModel
import app.ui.binding.SearchBinding
import app.home.model.HomeViewModel
import app.common.core.ui.adapter.HomeProductAdapter
import app.ui.base.BaseRouterFragment
import app.util.EventTracker
import app.util.SystemUtils
import app.config2.UserSession

import java.util.HashMap

class SearchFragment : BaseRouterFragment() {
    companion object {
        @JvmStatic
        fun create(): SearchFragment {
            return SearchFragment()
        }
    }

    private var _binding:  SearchBinding? =  null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() =  _binding!!

    private val homeViewModel: HomeViewModel by viewModels()
    private val homeProductAdapter = HomeProductAdapter()

    /**
     * Trimmed, so a query of only spaces counts as empty and triggers no search.
     */
    private val searchText: String
        get() = binding.edittextSearch.text.toString().trim()

    private fun onBackButtonClick(view: View) {
        SystemUtils.hideKeyboard(routerActivity, binding.edittextSearch)
        routerActivity.onBackPressed()
    }

    private fun onToolbarBackClick(view: View) {
        SystemUtils.hideKeyboard(routerActivity, binding.edittextSearch)
        routerActivity.onBackPressed()
    }

    private fun onClearClick(view: View) {
        binding.edittextSearch.setText("")
    }

    /**
     * The search button can be visible for space-only text, so this check is what actually blocks
     * an empty query.
     */
    private fun onSearchClick(view: View) {
        if (!TextUtils.isEmpty(searchText)) {
            trackSearch()

            homeViewModel.searchProduct(searchText)
        }
    }

    private fun onSearchResult(bean: CategoryProductListBean?) {
        SystemUtils.hideKeyboard(routerActivity, binding.edittextSearch)
        // On a null or non-200 response, the previous list and tips stay as they were; only the
        // keyboard is hidden.
        if (bean == null || bean.code != 200) {
            return
        }
        if (bean.data.data.isNotEmpty()) {
            binding.linearlayoutTips.visibility = View.GONE
            // Each non-empty result resets the adapter's page to 1 before its data is replaced.
            homeProductAdapter.page = 1
            homeProductAdapter.setData(bean.data.data)
        } else {
            // An empty result shows the tips but leaves the adapter's earlier items in place.
            binding.linearlayoutTips.visibility = View.VISIBLE
        }
    }

    override fun showKeyboard() {
        binding.edittextSearch.requestFocus()
        val inputMethodManager = routerActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.edittextSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun initView() {
        binding.textviewCancel.setOnClickListener{
            onBackButtonClick(it)
        }
        binding.textviewBack.setOnClickListener{
            onToolbarBackClick(it)
        }
        binding.ivEmpty.setOnClickListener{
            onClearClick(it)
        }
        binding.textviewSearch.setOnClickListener{
            onSearchClick(it)
        }

        binding.rvProduct.layoutManager = LinearLayoutManager(binding.rvProduct.context)
        binding.rvProduct.adapter = homeProductAdapter

        binding.edittextSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Also runs for setText("") from the clear button, so clearing brings back the
                    // cancel button and hides search and clear.
                    if (s != null && s.isNotEmpty()) {
                        binding.textviewCancel.visibility = View.GONE
                        binding.textviewSearch.visibility = View.VISIBLE
                        binding.ivEmpty.visibility = View.VISIBLE
                    } else {
                        binding.textviewCancel.visibility = View.VISIBLE
                        binding.textviewSearch.visibility = View.GONE
                        binding.ivEmpty.visibility = View.GONE
                    }
                }
            }
        )
        binding.edittextSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_ENTER || TextUtils.isEmpty(searchText)) {
                false
            } else if (event.action != KeyEvent.ACTION_DOWN) {
                // Enter's release belongs to the same press: consumed without a second search.
                true
            } else {
                // Here view is the fragment's root view, not the EditText that the click handlers
                // pass.
                SystemUtils.hideKeyboard(routerActivity, view)

                trackSearch()

                homeViewModel.searchProduct(searchText)

                true
            }
        }
    }

    override fun initViewModel(): PageViewModel? {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // _binding is null.
        homeViewModel.searchResult.observe(viewLifecycleOwner) {
            onSearchResult(it)
        }

        // The screen supplies no PageViewModel; it uses homeViewModel only.
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SearchBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding =  null
    }

    /**
     * Reads searchText when called, so both callers invoke it just before searchProduct to log the
     * same query that is searched.
     */
    fun trackSearch() {
        val params = HashMap<String, String>().apply {
            this["phone"] = UserSession.instance.phone
            this["content"] = searchText
        }
        EventTracker.instance.trackEvent("search_product", params)
    }
}
