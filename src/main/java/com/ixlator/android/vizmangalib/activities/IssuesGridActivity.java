/*
 * Shows the series named by the intent as a grid of volumes. onCreate gives up at once without a
 * series id, opens the series in ChapterListViewModel, sets the title from its series result, adds
 * VolumeGridFragment, and queues a metadata refresh for the series. Up-navigation simply finishes.
 */
package com.ixlator.android.vizmangalib.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;
import com.viz.wsj.android.R;

import unnamed.BaseAppActivity;
import unnamed.ChapterListViewModel;
import unnamed.OpenSeries;
import unnamed.ViewContext;
import unnamed.VolumeGridFragment;

/**
 * The issues of a magazine-like series as a grid of covers. Extras: SERIES_VIEW_EXTRA_SERIES_ID
 * (required) and SERIES_VIEW_EXTRA_CONTEXT.
 */
public class IssuesGridActivity extends BaseAppActivity {
    public ChapterListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issues_grid);
        MaterialToolbar toolbar = findViewById(R.id.issues_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        String seriesId = intent.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID");
        if (seriesId == null) {
            finish();
            return;
        }
        Object extra = intent.getSerializableExtra("SERIES_VIEW_EXTRA_CONTEXT");
        ViewContext viewContext = ViewContext.BROWSE;
        // The context extra is matched by its constant name, so any enum whose name is a
        // ViewContext constant is accepted; other values, or a missing extra, leave BROWSE.
        if (extra instanceof Enum) {
            try {
                viewContext = ViewContext.valueOf(((Enum) extra).name());
            } catch (IllegalArgumentException ignored) {
                // stays BROWSE
            }
        }

        this.viewModel = new ViewModelProvider(this).get(ChapterListViewModel.class);
        this.viewModel.getSeries().observe(this, result -> {
            if (result != null) {
                setTitle(result.series.title);
            }
        });
        this.viewModel.onEvent(new OpenSeries(seriesId, viewContext));
        // Only a first start adds the grid; after recreation the fragment manager restores the
        // earlier fragment, and adding another would put two grids in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.issues_grid_container, new VolumeGridFragment())
                    .commit();
        }

        // Unlike the fragment, this refresh is queued on every creation, recreations included.
        Intent refresh = new Intent(this, RefreshIxlaTorMetadata.class);
        refresh.putExtra("METADATA_TAG", 3);
        refresh.putExtra("SERIES_ID", seriesId);
        RefreshIxlaTorMetadata.enqueue(this, refresh);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
