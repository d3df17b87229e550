/*
 * Shows the popular table as a two-column grid that loads more records when the user scrolls to
 * the end. onCreateView inflates the data-bound layout. onActivityCreated then reads the base id,
 * table name and page size from string resources and gets a PopularViewModel through its factory.
 * It also attaches the adapter, observes the records and adds a scroll listener. The listener's
 * two callbacks share the isScrolling flag: a touch scroll sets it, and reaching the bottom clears
 * it and requests the next page.
 */
package com.bririlix.khasra.ui.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bririlix.khasra.R
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.PopularFragmentBinding
import com.bririlix.khasra.network.AirtableApiService

class PopularFragment(givenApi : AirtableApiService? = null) : Fragment() {

    /** The system re-creates the fragment (rotation, process restore) with no arguments; it then builds its own service. */
    val api by lazy { givenApi ?: AirtableApiService(getString(R.string.API_KEY)) }

    private lateinit var viewModel: PopularViewModel
    private lateinit var viewModelFactory: PopularViewModelFactory
    private lateinit var binding : PopularFragmentBinding
    private lateinit var layoutManager : GridLayoutManager
    private lateinit var mAdapter : PopularAdapter
    var isScrolling = false
    var currentItems = 0
    var  totalItems = 0
    var scrollOutItems = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.popular_fragment,container,false)
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val BASE_ID = getString(R.string.BASE_ID)
        val TABLE_NAME = getString(R.string.POPULAR_TABLE)
        // The pageSize resource must hold a plain integer, or toInt throws NumberFormatException.
        val PAGE_SIZE = getString(R.string.pageSize).toInt()
        viewModelFactory = PopularViewModelFactory(BASE_ID, TABLE_NAME, PAGE_SIZE, api)
        // The provider keeps an existing PopularViewModel across fragment re-creation, so the
        // factory only runs when none is stored yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PopularViewModel::class.java)
        layoutManager = GridLayoutManager(context, 2)
        mAdapter = PopularAdapter()
        binding.model = viewModel
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        viewModel.records.observe(viewLifecycleOwner, Observer{
            // Null emissions are skipped, which leaves the current list on screen.
            it?.let{
                mAdapter.submitList(it)
                mAdapter.notifyDataSetChanged()
            }
        })

        // Current bottom passed and should pre load
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a touch scroll arms the loader, so scrolling that never started from a
                // touch cannot request a page.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 6 cells visible, the first at position 14, and 20 items in total gives
                // 6 + 14 = 20, so the end is reached and a page is requested.
                currentItems = layoutManager.childCount
                totalItems = layoutManager.itemCount
                scrollOutItems = layoutManager.findFirstVisibleItemPosition()

                if(isScrolling && (currentItems+scrollOutItems == totalItems)){
                    // Clearing the flag before the request stops later onScrolled calls at the
                    // bottom from asking again until a new touch scroll sets it.
                    isScrolling = false
                    viewModel.getNextPage()
                }
            }
        })

    }

}
