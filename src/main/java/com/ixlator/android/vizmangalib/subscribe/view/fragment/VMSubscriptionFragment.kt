/*
 * Builds the subscription offer screen. onCreateView inflates the binding, builds a Markwon
 * renderer with only the core plugin, and wires the image carousel and the three web views. It
 * then picks text and link colours from dark mode and exposes them, with the renderer and the
 * benefits HTML, through public fields. onViewCreated attaches observers to the activity-shared
 * membership view model and the fragment-scoped carousel view model. Each observer routes to a
 * SubscriptionStateHandler built with this fragment and an index.
 */
package com.ixlator.android.vizmangalib.subscribe.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.viz.wsj.android.R
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import javax.inject.Inject
import unnamed.AndroidResources
import unnamed.CarouselController
import unnamed.CarouselImageListener
import unnamed.CarouselViewModel
import unnamed.SessionManager
import unnamed.SubscriptionFragmentBinding
import unnamed.SubscriptionStateHandler
import unnamed.SubscriptionViewModel
import unnamed.SubscriptionWebViewClient
import unnamed.isDarkMode
import unnamed.wj

@AndroidEntryPoint
class VMSubscriptionFragment : Fragment() {

    /**
     * Assigned first in onCreateView, and every setup helper reads it, so those helpers must run
     * after inflation.
     */
    lateinit var binding: SubscriptionFragmentBinding
    /**
     * The activity scope shares one instance with the host activity and its other fragments, while
     * carouselViewModel lives and dies with this fragment.
     */
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    private val carouselViewModel: CarouselViewModel by viewModels()
    /**
     * Fixed HTML list of four benefits with an inline margin style, kept verbatim and handed out
     * through substitutions.
     */
    private val featureListHtml =
        "<div style=\"margin:0 2em 0.5em -0.5em;\">\n  <ul class=\"check font-lg\">\n" +
                "    <li>Over 10,000 chapters</li>\n    <li>Legendary creators</li>\n    <li>New series added regularly</li>\n" +
                "    <li>From romance to horror, there\'s something for every fan</li>\n" +
                "  </ul>\n</div>"

    /** The benefits list, as the renderer puts it into the offer page. */
    @JvmField
    val substitutions: String = featureListHtml
    /**
     * Created in setupImageCarousel, so reading it before onCreateView has run throws.
     */
    lateinit var carouselController: CarouselController
    /**
     * Both colours are set from dark mode on each view creation and mirrored into fontColor and
     * linkColor.
     */
    private var textColor: String? = null
    private var highlightColor: String? = null
    @Inject
    lateinit var androidResources: AndroidResources
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var renderer: Markwon

    /** What the renderer (SubscriptionScreenUpdater) reads: the page colours and the Markwon. */
    @JvmField
    var fontColor: String? = null
    @JvmField
    var linkColor: String? = null
    @JvmField
    var markwon: wj? = null

    /** The activity's membership view model, as the subscribe button's listener uses it. */
    val viewModel: SubscriptionViewModel
        get() = subscriptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cleared on the shared SessionManager flag every time this view is built.
        SessionManager.shouldReload = false
        binding = SubscriptionFragmentBinding.inflate(inflater)
        renderer = Markwon.builder(requireContext())
            .usePlugin(CorePlugin.create())
            .build()
        markwon = wj(renderer)
        // Both helpers read binding, so they must follow the inflate call above.
        setupImageCarousel()
        setupWebViews()
        val darkMode = isDarkMode(requireContext())
        // In dark mode the text is "#FFF" and the highlight "#FFF000"; in light mode the text is
        // "#000".
        textColor = androidResources.let { if (darkMode) "#FFF" else "#000" }
        highlightColor = androidResources.let { if (darkMode) "#FFF000" else "#FFF6633" }
        fontColor = textColor
        linkColor = highlightColor
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModel()
    }

    private fun setupImageCarousel() {
        carouselController = CarouselController(binding.carousel, requireContext())
        // The listener gets the controller and index 0.
        carouselController.carouselView.setImageListener(CarouselImageListener(carouselController, 0))
        // Loading starts before observing; LiveData hands its current value to a new observer, so
        // a quick result is still delivered.
        carouselViewModel.loadImages()
        carouselViewModel.status.observe(viewLifecycleOwner, Observer(SubscriptionStateHandler(this, 2)))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViews() {
        // Only the detail view gets JavaScript and the resource-defined minimum font size; the
        // header and footer keep default settings.
        with(binding.detailWebView.settings) {
            javaScriptEnabled = true
            minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        }
        // The same client class serves both views, told apart by index 0 or 1.
        binding.headerWebView.webViewClient =
            SubscriptionWebViewClient(this, 0)
        binding.footerWebView.webViewClient =
            SubscriptionWebViewClient(this, 1)
    }

    private fun setupViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and re-added on the next view.
        subscriptionViewModel.status.observe(viewLifecycleOwner, Observer(SubscriptionStateHandler(this, 0)))
        carouselViewModel.status.observe(viewLifecycleOwner, Observer(SubscriptionStateHandler(this, 1)))
    }
}
