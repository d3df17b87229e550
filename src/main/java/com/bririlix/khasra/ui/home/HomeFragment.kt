/*
 * Shows a paged table of records by building a HomeViewModel through its factory from string
 * resources and the service. It feeds the observed record list into a HomeAdapter and shows a
 * toast when the status reports a failure. A scroll listener waits for the last row to come into
 * view after a touch drag, then asks the view model for the next page. The view model owns all
 * loading state, and the fragment only reacts to its LiveData.
 */
package com.bririlix.khasra.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bririlix.khasra.R
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.HomeFragmentBinding
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.network.AirtableApiState

class HomeFragment(givenApi: AirtableApiService? = null): Fragment() {

    /** The system re-creates the fragment (rotation, process restore) with no arguments; it then builds its own service. */
    private val api by lazy { givenApi ?: AirtableApiService(getString(R.string.API_KEY)) }

    private lateinit var binding: HomeFragmentBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var viewModelFactory: HomeViewModelFactory
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: HomeAdapter


    /**
     * isScrolling is set on a touch drag and cleared once a page is requested, so one drag
     * triggers at most one request from this listener.
     */
    var isScrolling = false
    var currentItems =0
    var totalItems =0
    var scrollOutItems = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val baseId = getString(R.string.BASE_ID)
        val tableName = getString(R.string.HOME_TABLE)
        // pageSize is kept as a string resource, so a non-numeric value makes parseInt throw
        // NumberFormatException here.
        val pageSize = Integer.parseInt(getString(R.string.pageSize))
        viewModelFactory = HomeViewModelFactory(baseId, tableName, pageSize, api)
        // After recreation the provider hands back the existing HomeViewModel, so the factory and
        // its initial load are used only the first time.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(HomeViewModel::class.java)

        layoutManager = LinearLayoutManager(context)
        mAdapter = HomeAdapter()


        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = mAdapter
        binding.model = viewModel

        viewModel.records.observe(viewLifecycleOwner, object : Observer<List<Record>?> {
            override fun onChanged(t: List<Record>?) {
                t ?.let{
                    // After a later page the view model re-posts the same list object, which
                    // submitList ignores as unchanged, so notifyDataSetChanged forces the redraw.
                    mAdapter.submitList(t)
                    mAdapter.notifyDataSetChanged()
                    Log.i("API", "LIST UPDATED: ${t.size}")
                }
            }

        })

        viewModel.status.observe(viewLifecycleOwner, object : Observer<AirtableApiState> {
            override fun onChanged(t: AirtableApiState?) {
                when(t){
                    AirtableApiState.ERROR,
                    AirtableApiState.NO_INTERNET ->{
                        // The text comes from error, which the view model sets before it switches
                        // status, so it matches this failure.
                        showToast("${viewModel.error.value}")
                        Log.i("API", "${viewModel.error}")
                    }
                    else -> {}
                }
            }

        })


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentItems = layoutManager.childCount
                totalItems = layoutManager.itemCount
                scrollOutItems = layoutManager.findFirstVisibleItemPosition()

                // childCount plus the first visible position equals itemCount only when the last
                // row is on screen. For example, 8 visible rows starting at position 42 of 50
                // gives 8 + 42 = 50, which triggers the request.
                if(isScrolling && (currentItems + scrollOutItems) == totalItems){
                    isScrolling = false
                    //Data Request
                    viewModel.getNextPage()

                }

            }
        })

    }




    private fun showToast(txt: String){
        Toast.makeText(context,txt, Toast.LENGTH_SHORT).show()
    }

}
