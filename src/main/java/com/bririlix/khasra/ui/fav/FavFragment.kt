/*
 * Shows the favourites screen. onCreateView inflates the data-binding layout. onActivityCreated
 * then builds the view model from the favourites DAO, sets up a linear RecyclerView with a
 * FavAdapter, and passes each non-null records emission to that adapter. onResume asks the view
 * model to reload, so the list is queried again every time the fragment resumes.
 */
package com.bririlix.khasra.ui.fav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bririlix.khasra.R
import com.bririlix.khasra.data.FavouriteDatabase
import com.bririlix.khasra.databinding.FavFragmentBinding

class FavFragment : Fragment() {

    private lateinit var viewModel: FavViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: FavAdapter
    private lateinit var binding: FavFragmentBinding
    var isScrolling: Boolean = false
    var currentItems: Int = 0
    var totalItems: Int = 0
    var scrollOutItems: Int =  0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fav_fragment, container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireNotNull throws IllegalArgumentException if the fragment has no activity at this
        // point.
        val application = requireNotNull(this.activity).application

        val dataSource = FavouriteDatabase.getInstance(application).dao

        val viewModelFactory = FavViewModelFactory(dataSource, application)

        // The factory is required because FavViewModel takes constructor arguments; the provider
        // keeps one instance per fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavViewModel::class.java)

        binding.model = viewModel

        layoutManager = LinearLayoutManager(context)
        mAdapter = FavAdapter()
        binding.favListView.layoutManager = layoutManager
        binding.favListView.adapter = mAdapter

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; submitList
        // diffs against the current list so only changed rows rebind.
        viewModel.records.observe(
            viewLifecycleOwner,
            Observer {
                    list->list?.let{
                mAdapter.submitList(list)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs after onActivityCreated, so viewModel is already set here; every resume triggers a
        // fresh database load.
        viewModel.initializeFavourites()
    }

}
