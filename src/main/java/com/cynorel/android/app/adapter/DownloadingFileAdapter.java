/*
 * Lists downloads, one row per DownloadingFile from a list supplied by the caller, with progress
 * drawn in a DownloadingImageView thumbnail and pause, resume and delete buttons. getView reuses
 * rows through a DownloadingItemHolder stored as the view tag, binds fresh click listeners for the
 * row's file, and leaves status text, icons and button visibility to updateButtons. The list is
 * shared with the caller: add and remove change it and notify the view. Only completed rows are
 * clickable.
 */
package com.cynorel.android.app.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynorel.android.app.R;
import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.DownloadService;
import com.cynorel.android.app.widget.DownloadingImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.List;

import unnamed.AdapterChangeListener;
import unnamed.DeleteClickListener;
import unnamed.DownloadingItemHolder;
import unnamed.PauseClickListener;
import unnamed.ResumeClickListener;

public class DownloadingFileAdapter extends BaseAdapter {
	/**
	 * A DownloadService change listener bound to this adapter, exposed for registration.
	 */
	public final DownloadService.OnDownloadingFileChangeListener onDownloadingFileChangeListener = new AdapterChangeListener(this);
	LayoutInflater inflater;
	/**
	 * Raw list shared with the caller; getItem casts each element to DownloadingFile.
	 */
	private List files;
	private int layoutId;
	private Context context;
	private NumberFormat numberFormat;

	public static Context getAdapterContext(DownloadingFileAdapter adapter) {
		return adapter.context;
	}

	public DownloadingFileAdapter(Context context, int layoutId, List files) {
		this.context = context;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);
		numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
		this.files = files;
	}

	/**
	 * A new row gets a holder filled with its child views and stored as the tag; a recycled row
	 * reuses that tag, so every row view must come from this method.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DownloadingFile downloadingFile = getItem(position);
		DownloadingItemHolder holder = null;

		if (convertView == null) {
			holder = new DownloadingItemHolder(this);
			// Inflating with no parent drops the root's layout parameters.
			convertView = inflater.inflate(layoutId, null);

			holder.thumbnail = (DownloadingImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.download_status);
			holder.pauseButton = (ImageView) convertView
					.findViewById(R.id.download_delete);
			holder.resumeButton = (ImageView) convertView
					.findViewById(R.id.download_cancel);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.download_resume);
			holder.rowView = convertView.findViewById(R.id.table);

			convertView.setTag(holder);
		} else {
			holder = (DownloadingItemHolder) convertView.getTag();
		}

		holder.titleView.setText(downloadingFile.getName());

		int percentage = downloadingFile.getProgress();
		// Progress of 100 or more resets the thumbnail progress to 0, so 57 shows as 57 and 100 as
		// 0.
		if (percentage < 100) {
			holder.thumbnail.setProgress(percentage);
		} else {
			holder.thumbnail.setProgress(0);
		}

		// New listeners are made on each bind so a recycled row acts on its current file, not on
		// the one it first showed.
		holder.pauseButton.setOnClickListener(new PauseClickListener(this,downloadingFile));

		holder.resumeButton.setOnClickListener(new ResumeClickListener(this,downloadingFile));

		holder.deleteButton.setOnClickListener(new DeleteClickListener(this,downloadingFile));

		updateButtons(downloadingFile, holder);

		return convertView;
	}

	/**
	 * Status text joins status name, percent, size and host; progress 45 is divided by 100 and
	 * formatted as 45%.
	 */
	public void updateButtons(final DownloadingFile downloadingFile,
			DownloadingItemHolder holder) {
		// Kept when the url can't be parsed.
		String host = "Unknown host";

		try {
			host = new URL(downloadingFile.getUrl()).getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		holder.statusView.setText(downloadingFile.getStatusName(context) + " "
				+ NumberFormat.getPercentInstance().format(downloadingFile.getProgress() / 100f) + " "
				+ (formatSize(downloadingFile.getLength())) + " " + host);

		// COMPLETED shows only delete and replaces the status text with size and host. Status
		// values other than the five constants change no visibility, so a reused row keeps the
		// previous buttons.
		if (downloadingFile.getStatus() == DownloadingFile.COMPLETED) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.GONE);
			holder.pauseButton.setVisibility(View.GONE);
			holder.thumbnail.setImageResource(getFileIcon(downloadingFile));
			holder.statusView.setText(formatSize(downloadingFile.getLength())
					+ " " + host);
		} else if (downloadingFile.getStatus() == DownloadingFile.PENDING
				|| downloadingFile.getStatus() == DownloadingFile.DOWNLOADING) {
			holder.deleteButton.setVisibility(View.GONE);
			holder.resumeButton.setVisibility(View.GONE);
			holder.pauseButton.setVisibility(View.VISIBLE);
			holder.thumbnail.setImageResource(getFileIcon(downloadingFile));
		} else if (downloadingFile.getStatus() == DownloadingFile.FAILED) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.VISIBLE);
			holder.pauseButton.setVisibility(View.GONE);
			holder.thumbnail.setImageResource(getFileIcon(downloadingFile));
		} else if (downloadingFile.getStatus() == DownloadingFile.PAUSED) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.VISIBLE);
			holder.pauseButton.setVisibility(View.GONE);
			holder.thumbnail.setImageResource(getFileIcon(downloadingFile));
		}
	}

	/**
	 * COMPLETED gets plain icons chosen by MIME prefix. Every other status gets a "wait" icon,
	 * including when the type is null.
	 */
	private static int getFileIcon(DownloadingFile downloadingFile) {
		// ic_file stays only for completed files whose type is null or neither image nor video.
		int resId = R.drawable.ic_file;

		if (downloadingFile.getStatus() == DownloadingFile.COMPLETED) {
			if (downloadingFile.getType() != null) {
				if (downloadingFile.getType().startsWith("image")) {
					resId = R.drawable.ic_file_image;
				} else if (downloadingFile.getType().startsWith("video")) {
					resId = R.drawable.ic_file_video;
				}
			}
		} else {
			if (downloadingFile.getType() != null) {
				if (downloadingFile.getType().startsWith("image")) {
					resId = R.drawable.ic_file_image_wait;
				} else if (downloadingFile.getType().startsWith("video")) {
					resId = R.drawable.ic_file_video_wait;
				} else {
					resId = R.drawable.ic_file_wait;
				}
			} else {
				resId = R.drawable.ic_file_wait;
			}
		}

		return resId;
	}

	/**
	 * Negative lengths print as 0B; zero and up go to the platform size formatter.
	 */
	private String formatSize(int sizeBytes) {
		return sizeBytes < 0 ? "0B" : Formatter.formatFileSize(context,
				sizeBytes);
	}

	@Override
	public boolean isEnabled(int position) {
		// Only completed rows are clickable.
		return getItem(position).getStatus() == DownloadingFile.COMPLETED;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public DownloadingFile getItem(int position) {
		return (DownloadingFile) files.get(position);
	}

	/**
	 * Ids are positions, so they shift when items are added or removed before them.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each change notifies the list at once so it redraws.
	 */
	public void add(DownloadingFile downloadingFile) {
		files.add(downloadingFile);
		notifyDataSetChanged();
	}

	/**
	 * Inserts at location; add(0, f) puts f at the top.
	 */
	public void add(int location, DownloadingFile downloadingFile) {
		files.add(location, downloadingFile);
		notifyDataSetChanged();
	}

	/**
	 * List.remove(Object) drops only the first equal element.
	 */
	public void remove(DownloadingFile downloadingFile) {
		files.remove(downloadingFile);
		notifyDataSetChanged();
	}

}
