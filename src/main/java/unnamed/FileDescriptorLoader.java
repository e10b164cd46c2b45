/*
 * A Glide local-URI fetcher that opens a content URI for reading as a file descriptor, with mode
 * choosing the type. Mode 0 yields an AssetFileDescriptor and any other mode a
 * ParcelFileDescriptor. getDataClass, loadResource and close all switch on the same mode, so the
 * object handed out is the type that close later casts and closes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends com.bumptech.glide.load.data.LocalUriFetcher {
	public final int mode;
	
	public FileDescriptorLoader(ContentResolver resolver, Uri uri, int mode) {
		super(resolver, uri);
		this.mode = mode;
	}

	@Override
	public final Class getDataClass() {
		switch (this.mode) {
			case 0:
				return AssetFileDescriptor.class;
			default:
				return ParcelFileDescriptor.class;
		}
	}

	@Override
	public final void close(Object data) throws IOException {
		switch (this.mode) {
			case 0:
				((AssetFileDescriptor) data).close();
				return;
			default:
				((ParcelFileDescriptor) data).close();
				return;
		}
	}

	@Override
	public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
		switch (this.mode) {
			case 0:
				AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
				// The resolver can return null, which is turned into FileNotFoundException so
				// callers never receive a null descriptor.
				if (openAssetFileDescriptor == null) {
					throw new FileNotFoundException("FileDescriptor is null for: " + uri);
				}
				return openAssetFileDescriptor;
			default:
				// Both modes open through openAssetFileDescriptor in read mode. This one hands
				// back only its ParcelFileDescriptor, which close closes.
				AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
				if (openAssetFileDescriptor2 == null) {
					throw new FileNotFoundException("FileDescriptor is null for: " + uri);
				}
				return openAssetFileDescriptor2.getParcelFileDescriptor();
		}
	}
}
