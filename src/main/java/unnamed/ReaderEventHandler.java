/*
 * Observes reader events for a ViewPagerReader: kind 0 handles page-state events, and any other
 * kind handles click-area updates. For page state, it copies the holder's infos onto the reader,
 * refreshes the bookmark UI only when the page number changed, and swaps the direction icons. For
 * click areas, it merges parsed page links into static per-page lists on ClickableAreaFactory. It
 * then collects the args of every goToDetails action and, when any exist, dispatches a single
 * LoadReferencedManga with them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import androidx.lifecycle.Observer;

public final class ReaderEventHandler implements Observer {
	public final ViewPagerReader reader;
	public final int kind;
	
	public ReaderEventHandler(ViewPagerReader reader, int kind) {
		this.kind = kind;
		this.reader = reader;
	}

	@Override
	public final void onChanged(Object obj) {
		int kind = this.kind;
		ViewPagerReader reader = this.reader;
		switch (kind) {
			case 0:
				PageStateEvent event = (PageStateEvent) obj;
				int mode = ViewPagerReader.DEFAULT_MODE;
				ItemHolder itemHolder = event.holder;
				// A null holder leaves the reader unchanged.
				if (itemHolder != null) {
					reader.nextMangaInfo = itemHolder.first;
					reader.nextGnInfo = itemHolder.third;
					reader.parentMangaInfo = itemHolder.second;
					int bookmarkPage = reader.nextMangaInfo.pageNum;
					if (bookmarkPage != reader.bookmarkPage) {
						reader.bookmarkPage = bookmarkPage;
						reader.updateBookmarkUi();
					}
					// View visibility 4 is INVISIBLE and 0 is VISIBLE. A favorite shows the
					// right-to-left icon and hides the left-to-right one, and both icons keep
					// their layout space.
					if (reader.nextMangaInfo.isFavorite) {
						reader.ltrDirectionIcon.setVisibility(4);
						reader.rtlDirectionIcon.setVisibility(0);
						return;
					}
					reader.rtlDirectionIcon.setVisibility(4);
					reader.ltrDirectionIcon.setVisibility(0);
					return;
				}
				return;
			default:
				ClickAreasUpdatedEvent clickAreasUpdatedEvent = (ClickAreasUpdatedEvent) obj;
				if (clickAreasUpdatedEvent instanceof ClickAreasUpdatedEvent) {
					ClickableAreaFactory clickableAreaFactory = reader.pageAdapter;
					PageLinksParser pageLinksParser = clickableAreaFactory.useCase;
					int pageHeight = pageLinksParser.pageHeight;
					int pageWidth = pageLinksParser.pageWidth;
					// Page size goes into static fields, so every ClickableArea built below gets
					// the parser's current width and height.
					ClickableAreaFactory.pageHeight = pageHeight;
					ClickableAreaFactory.pageWidth = pageWidth;
					ArrayList list = clickableAreaFactory.pending;
					// Parser pages accumulate in pending, and the loop below walks every page held
					// there.
					list.addAll((Collection) pageLinksParser.pages);
					HashSet detailsArgs = new HashSet();
					int pageCount = list.size();
					for (int pageNumber = 0; pageNumber < pageCount; pageNumber++) {
						Object item = list.get(pageNumber);
						CursorUtil.checkNotNullValue(item, "get(...)");
						PageLinks pageLinks = (PageLinks) item;
						ArrayList linkRegions = pageLinks.regions;
						int pageIndex = pageLinks.pageIndex;
						SparseArray areasByPage = ClickableAreaFactory.clickableAreas;
						if (areasByPage == null) {
							CursorUtil.throwUninitialized("mClickableAreas");
							throw null;
						}
						ArrayList existing = (ArrayList) areasByPage.get(pageIndex);
						// Regions are appended to the page's existing list when there is one, so
						// areas from earlier updates are kept.
						ArrayList areas = existing == null ? new ArrayList() : existing;
						int regionCount = linkRegions.size();
						for (int regionNumber = 0; regionNumber < regionCount; regionNumber++) {
							LinkRegion linkRegion = (LinkRegion) linkRegions.get(regionNumber);
							int width = ClickableAreaFactory.pageWidth;
							int height = ClickableAreaFactory.pageHeight;
							Rect rect = new Rect(linkRegion.left, linkRegion.top, linkRegion.right, linkRegion.bottom);
							String action = linkRegion.action;
							String args = linkRegion.args;
							ReaderAction clickAction = new ReaderAction(action, args);
							areas.add(new ClickableArea(width, height, rect, clickAction));
						}
						SparseArray updatedAreas = ClickableAreaFactory.clickableAreas;
						if (updatedAreas != null) {
							updatedAreas.put(pageIndex, areas);
						} else {
							CursorUtil.throwUninitialized("mClickableAreas");
							throw null;
						}
					}
					// This second pass scans every page's areas, and the set keeps each
					// goToDetails argument once even when several areas share it.
					int areaIndex = 0;
					SparseArray allAreas = ClickableAreaFactory.clickableAreas;
					if (allAreas == null) {
						CursorUtil.throwUninitialized("mClickableAreas");
						throw null;
					}
					// The bound is read once before the loop, and the size = size update does
					// nothing.
					for (int size = allAreas.size(); areaIndex < size; size = size) {
						SparseArray currentAreas = ClickableAreaFactory.clickableAreas;
						if (currentAreas == null) {
							CursorUtil.throwUninitialized("mClickableAreas");
							throw null;
						}
						Iterator iterator = ((ArrayList) currentAreas.valueAt(areaIndex)).iterator();
						CursorUtil.checkNotNullValue(iterator, "iterator(...)");
						while (iterator.hasNext()) {
							Object next = iterator.next();
							CursorUtil.checkNotNullValue(next, "next(...)");
							ReaderAction areaAction = ((ClickableArea) next).clickAction;
							if (CursorUtil.areEqual(areaAction.action, "goToDetails")) {
								String args = areaAction.args;
								CursorUtil.checkNotNullValue(args, "getArgs(...)");
								detailsArgs.add(args);
							}
						}
						areaIndex++;
					}
					// No request is dispatched when no details link was found.
					if (detailsArgs.size() > 0) {
						MangaPageViewModel readerViewModel = ((ViewPagerReader) clickableAreaFactory.pagerCallback.host).readerViewModel;
						readerViewModel.dispatch(new LoadReferencedManga(detailsArgs));
						return;
					}
					return;
				}
				// Reached only for a null obj, since any other type would already fail the cast
				// above; nothing happens.
				int defaultMode = ViewPagerReader.DEFAULT_MODE;
				return;
		}
	}
}
