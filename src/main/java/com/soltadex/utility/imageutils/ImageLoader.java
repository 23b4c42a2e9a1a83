package com.soltadex.utility.imageutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import com.soltadex.utility.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This is the class which reads image from network or local phone and display
 * in imageview. it uses a background worker thread for fetching images and
 * posts them to the UI thread for displaying. also it has method to round
 * corner and resize
 * 
 * use : set width and hight of imageview.
 * 
 * and call one of the constructor to initialize imageloader and its buffer
 * 
 * then call displayimage function
 * 
 * code snippet
 * 
 * private ImageLoader imageLoader = new ImageLoader( this, "cacheFolderName");
 * 
 */
public class ImageLoader
{
	private static final String LOG_TAG = "ImageLoader";
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private int defaultImageId;
	private int noImageFoundId;
	private boolean isDirectoryStructureCreated = false;

	private File childCacheDir;
	private int roundedCornerRadius = 0;
	private int scaleToWidth = 0, scaleToHeight = 0;
	private int cropDiff = 0;
	private int imageType = 0;
	PhotosQueue photosQueue = new PhotosQueue();
	PhotosLoader photosLoader = new PhotosLoader();

	private Context context;

	public ImageLoader(Context context)
	{
		this.context = context;
	}

	public ImageLoader(Context context, String cheThisfolder)
	{
		this.context = context;
		try
		{
			photosLoader.setPriority(Thread.NORM_PRIORITY - 1);
			makeDirForCaching(context, cheThisfolder);
		}
		catch (Exception e)
		{
		}

		System.gc();
	}

	public ImageLoader(Context context, String cheThisfolder, int defaultImage)
	{
		this(context, cheThisfolder);
		this.defaultImageId = defaultImage;
		noImageFoundId = defaultImageId;

	}

	public ImageLoader(Context context, String cheThisfolder, int defaultImage, int noImageId)
	{
		this(context, cheThisfolder);
		this.defaultImageId = defaultImage;
		this.noImageFoundId = noImageId;
	}

	/** @return false when the copy broke off, leaving the output incomplete */
	private boolean CopyStream(InputStream is, OutputStream os)
	{

		int count = 0;
		try
		{
			byte[] bytes = new byte[1024];
			while (true)
			{
				count = is.read(bytes, 0, 1024);
				if (count == -1)
				{
					return true;
				}

				os.write(bytes, 0, count);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/* Loads the image directly from the network when no cache folder exists */
	private Bitmap ImageOperations(String url)
	{
		Bitmap bitmap = null;
		try
		{
			InputStream is = (InputStream) this.fetch(url);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	private int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Only downsamples; an image already within the requested size keeps a sample size of 1.
		if (height > reqHeight || width > reqWidth)
		{
			// Use the ratio of the shorter side of the image to the
			// requested size of that side
			if (width > height)
			{
				// Scales by the shorter side, so a 2000x1000 image with a 400x400 request gives
				// round(1000/400) = 3.
				inSampleSize = Math.round((float) height / (float) reqHeight);
			}
			else
			{
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}

		return inSampleSize;
	}

	private boolean createDirectoryStructure(File file, String cacheFolder)
	{
		boolean whetherCreated = false;
		try
		{
			File myCacheDir = new File(file, "IceBreaker");
			childCacheDir = new File(myCacheDir, cacheFolder);
			if (!childCacheDir.exists())
				childCacheDir.mkdirs();

			whetherCreated = true;
		}
		catch (Exception e)
		{
		}

		return whetherCreated;

	}

	private void deleteFile(File f)
	{
		try
		{
			f.delete();
		}
		catch (Exception e)
		{
		}
	}

	/*
	 * Fetch the URL content through a URLConnection with a connectTimeout
	 * of 2 minutes and readTimeout of 1 minute.
	 */
	private Object fetch(String address) throws IOException
	{
		address = StringUtils.getFormattedURL(address);
		URL url = new URL(address);
		URLConnection connection = url.openConnection();
		connection.setReadTimeout(60000);
		connection.setConnectTimeout(120000);
		Object content = connection.getContent();
		return content;
	}

	private Bitmap getBitmap(String url)
	{
		try
		{
			// Without a cache folder the image is decoded straight from the network and nothing is
			// written to disk.
			if (!isDirectoryStructureCreated)
				return ImageOperations(url);
			
			// The cache file name is the URL's hash code, so two URLs with the same hash share one
			// file.
			String filename = String.valueOf(url.hashCode());

			File f = new File(childCacheDir, filename);

			// Is the bitmap in our cache?
			Bitmap bitmap = decodeFile(f);
			if (bitmap != null)
				return bitmap;

			// Nope, have to download it
			url = StringUtils.getFormattedURL(url);
			boolean copied;
			try (InputStream is = new URL(url).openStream(); OutputStream os = new FileOutputStream(f))
			{
				copied = CopyStream(is, os);
			}
			// A download that broke off leaves no file to be decoded now or later.
			if (!copied)
			{
				deleteFile(f);
				return null;
			}
			// The file is decoded again after the copy so the sample size is applied to the
			// downloaded image.
			bitmap = decodeFile(f);
			return bitmap;
		}
		catch (Exception e)
		{
			return null;
		}

	}

	private Bitmap getBitmapFromSdCard(String url)
	{
		// get the file names
		String filename = String.valueOf(url.hashCode());

		// check whether the file exists in sdCard
		File f = new File(childCacheDir, filename);

		// Is the bitmap in our cache?
		Bitmap bitmap = decodeFile(f);

		return bitmap;

	}

	private void makeDirForCaching(Context context, String folderName)
	{
		boolean directoryCreated = false;
		// set the directory path
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			directoryCreated = createDirectoryStructure(
					context.getExternalCacheDir(), folderName);
		}
		// Falls back to internal cache storage when external storage is not mounted or the folder
		// could not be set up.
		if (!directoryCreated)
			directoryCreated = createDirectoryStructure(context.getCacheDir(),
					folderName);
		isDirectoryStructureCreated = directoryCreated;
	}

	private void queuePhoto(String url, ImageView imageView)
	{
		try
		{
			PhotoToLoad p = new PhotoToLoad(url, imageView);
			// Clean, enqueue and notify happen under the queue's lock, the same monitor the loader
			// waits on.
			synchronized (photosQueue.photosToLoad)
			{
				// Drops earlier requests for this view so a recycled view does not receive an
				// outdated image.
				photosQueue.Clean(imageView);
				photosQueue.enqueue(p);
				photosQueue.photosToLoad.notifyAll();
			}

			// start thread if it's not started yet
			if (photosLoader.getState() == Thread.State.NEW)
				photosLoader.start();
		}
		catch (Exception e)
		{

		}

	}

	public void clearCache()
	{
		// recycle all bitmap which was used

		clearLocalCache();

		try
		{
			// childCacheDir stays null when the folder was never set up; the catch absorbs the
			// resulting exception.
			File[] files = childCacheDir.listFiles();
			if (files != null)
				for (File f : files)
					deleteFile(f);
		}
		catch (Exception e)
		{
		}
	}

	public void clearLocalCache()
	{
		try
		{
			if (cache != null)
			{
				synchronized (cache)
				{
					for (String key : cache.keySet())
					{
						// Every cached bitmap is recycled, so any view still showing one must not
						// draw it afterwards.
						cache.get(key).recycle();
					}
					cache.clear();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		
	}

	public Bitmap decodeFile(File f)
	{
		try
		{
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			// This first pass reads only the image bounds, so no pixel memory is allocated before
			// the sample size is known.
			try (InputStream bounds = new FileInputStream(f))
			{
				BitmapFactory.decodeStream(bounds, null, o);
			}
			int inSample = 1;

			// set image to screen size

			if (scaleToWidth > 0 && scaleToHeight > 0)
			{

				inSample = calculateInSampleSize(o, scaleToWidth, scaleToHeight);
			}
			else
			{

				// With no explicit scale dimensions the context must be an Activity, otherwise the
				// cast throws.
				Display display = ((Activity) this.context).getWindowManager()
						.getDefaultDisplay();
				int width = display.getWidth();
				int height = display.getHeight();

				inSample = calculateInSampleSize(o, width, height);

			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = inSample;
			o2.inJustDecodeBounds = false;
			try (InputStream pixels = new FileInputStream(f))
			{
				return BitmapFactory.decodeStream(pixels, null, o2);
			}
		}
		catch (IOException e)
		{
		}
		return null;
	}

	public void displayImage(String url, ImageView imageView)
	{
		try
		{
			Bitmap bitmap = null;

			// if url is missing show the default image
			if (url == null || url.equals(""))
			{
				bitmap = BitmapFactory.decodeResource(context.getResources(),
						defaultImageId);
				if (roundedCornerRadius > 0)
				{
					bitmap = Bitmap.createScaledBitmap(bitmap,
							imageView.getLayoutParams().width,
							imageView.getLayoutParams().height, true);
					bitmap = getRoundedCornerBitmap(bitmap,
							roundedCornerRadius);
				}
				imageView.setImageBitmap(bitmap);

				return;
			}

			// set when the bitmap comes from the memory cache
			boolean useHint = false;
			// A memory cache hit is already scaled and rounded, so it is not processed again
			// below.
			Bitmap bitmapFromCache = cache.get(url);

			// check whether the image exists in cache
			if (bitmapFromCache != null)
			{
				bitmap = bitmapFromCache;
				useHint = true;

			}
			else
			{
				bitmap = getBitmapFromSdCard(url);

				// A positive cropDiff trims cropDiff/2 pixels from each side; a value at or above
				// the width makes createBitmap throw, and the outer catch swallows it.
				if (bitmap != null && cropDiff > 0)
				{
					bitmap = Bitmap.createBitmap(bitmap, cropDiff / 2, 0,
							bitmap.getWidth() - cropDiff, bitmap.getHeight());

				}

				if (bitmap != null && 1 == imageType)
				{
					// For image type 1 this crops the width to a 218:188 ratio of the height. For
					// example a 300x188 bitmap gives 300 - 218 = 82, leaving a centred 218-pixel
					// width.
					int typeCropDiff = bitmap.getWidth() - bitmap.getHeight()
							* 218
							/ 188;
					if (typeCropDiff > 0)
						bitmap = Bitmap.createBitmap(bitmap, typeCropDiff / 2, 0,
								bitmap.getWidth() - typeCropDiff,
								bitmap.getHeight());

				}

			}

			if (bitmap != null)
			{
				// check whethere rounded corner is required
				if (roundedCornerRadius > 0 && !useHint)
				{
					bitmap = Bitmap.createScaledBitmap(bitmap,
							imageView.getLayoutParams().width,
							imageView.getLayoutParams().height, true);
					bitmap = getRoundedCornerBitmap(bitmap,
							roundedCornerRadius);
					// Only rounded bitmaps are added to the memory cache on this path.
					cache.put(url, bitmap);
				}

				imageView.setImageBitmap(bitmap);
			}
			else
			{
				// queue the download and show the default image meanwhile
				queuePhoto(url, imageView);
				bitmap = BitmapFactory.decodeResource(context.getResources(),
						this.defaultImageId);
				if (roundedCornerRadius > 0)
					bitmap = getRoundedCornerBitmap(bitmap,
							roundedCornerRadius);
				imageView.setImageBitmap(bitmap);

			}
		}
		catch (Exception e)
		{

		}

	}

	public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int cornerRadius)
	{

		if (bitmap != null)
		{
			Bitmap output = null;
			try
			{

				output = Bitmap.createBitmap(bitmap.getWidth(),
						bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);
				final int color = 0xffffffff;
				final Paint paint = new Paint();
				final Rect rect = new Rect(0, 0, bitmap.getWidth(),
						bitmap.getHeight());
				final RectF rectF = new RectF(rect);
				final float roundPx = cornerRadius;
				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(color);
				canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, rect, rect, paint);
			}
			catch (Exception ex)
			{
				Log.e(LOG_TAG, "error to create rounded bitmap");
				ex.printStackTrace();
			}

			return output;
		}
		return null;
	}

	public void setCropDiff(int offset)
	{
		this.cropDiff = offset;

	}

	public void setImageType(int type)
	{
		this.imageType = type;
	}

	public void setRounded(int roundedCornerRadius)
	{
		this.roundedCornerRadius = roundedCornerRadius;

	}

	public void setScaleToDimensions(int width, int height)
	{
		scaleToWidth = width;
		scaleToHeight = height;

	}

	public void stopThread()
	{
		try
		{
			photosLoader.interrupt();

		}
		catch (Exception e)
		{
		}

	}

	public class PhotosQueue
	{
		private LinkedList<PhotoToLoad> photosToLoad = new LinkedList<PhotoToLoad>();

		public void Clean(ImageView view)
		{
			try
			{
				// The index only advances when nothing is removed, so adjacent matching entries
				// are all dropped.
				for (int j = 0; j < photosToLoad.size();)
				{
					if (photosToLoad.get(j).imageView == view)
						photosToLoad.remove(j);
					else
						++j;
				}
			}
			catch (Exception e)
			{
			}

		}

		/**
		 * Returns null instead of throwing when the queue is empty.
		 */
		public Object dequeue()
		{
			try
			{
				Object object = photosToLoad.get(0);
				photosToLoad.remove(0);
				return object;
			}
			catch (Exception e)
			{
			}

			return null;
		}

		public void enqueue(Object object)
		{
			photosToLoad.add((PhotoToLoad) object);
		}

		public boolean isEmpty()
		{
			return (photosToLoad.size() == 0);
		}

		public Object peek()
		{
			// return the element at the top of the list without removing it

			try
			{
				return photosToLoad.get(0);
			}
			catch (Exception e)
			{
			}

			return null;
		}
	}

	/** PhotosLoader is the background worker thread that loads queued images. */
	class PhotosLoader extends Thread
	{

		@Override
		public void run()
		{
			try
			{
				while (true)
				{
					// thread waits until there are images in the queue to be processed
					synchronized (photosQueue.photosToLoad)
					{
						if (photosQueue.photosToLoad.size() == 0)
							photosQueue.photosToLoad.wait();
					}
					try
					{
						if (photosQueue.photosToLoad.size() != 0)
						{
							PhotoToLoad photoToLoad;
							synchronized (photosQueue.photosToLoad)
							{
								// 1. Select image to process
								photoToLoad = (PhotoToLoad) photosQueue.dequeue();
							}
							// 2. Fire internal method to process image
							Bitmap bitmap = getBitmap(photoToLoad.url);
                            if(bitmap != null)
                            {
                                // check whethere rounded corner is required
							if (roundedCornerRadius > 0)
							{

								bitmap = Bitmap.createScaledBitmap(bitmap,
										photoToLoad.imageView.getLayoutParams().width,
										photoToLoad.imageView.getLayoutParams().height,
										true);
								bitmap = getRoundedCornerBitmap(bitmap,
										roundedCornerRadius);
							}
							// Here cropping follows rounding, which is the reverse of the order in
							// displayImage.
							if (cropDiff > 0)
							{
								bitmap = Bitmap.createBitmap(bitmap, cropDiff / 2, 0,
										bitmap.getWidth() - cropDiff,
										bitmap.getHeight());
							}
							cache.put(photoToLoad.url, bitmap);
                            }
							// The view's tag must equal this URL, so a view reused for another URL is
							// not overwritten with a stale image.
							Object tag = photoToLoad.imageView.getTag();
							// 3. Check if Url matches TAG
							if (tag != null
									&& ((String) tag).equals(photoToLoad.url))
							{
								// 4. Post the displayer to the UI thread
								BitmapDisplayer bmpDisplayer = new BitmapDisplayer(
										bitmap, photoToLoad.imageView, photoToLoad.url);
								Activity a = (Activity) photoToLoad.imageView
										.getContext();
								// Views may only be changed on the UI thread; the view's context must
								// be an Activity for this cast.
								a.runOnUiThread(bmpDisplayer);
							}
						}
					}
					catch (RuntimeException e)
					{
						// one image that fails to load leaves the loader running for the next
						Log.e(LOG_TAG, "PhotosLoader", e);
					}
					// An interrupt only ends the loop here or during the wait.
					if (Thread.interrupted())
						break;
				}
			}
			catch (InterruptedException e)
			{
				// allow thread to exit
			}
		}
	}

	// Used to display bitmap in the UI thread
	class BitmapDisplayer implements Runnable
	{

		Bitmap bitmap;
		ImageView imageView;
		private String url;

		public BitmapDisplayer(Bitmap b, ImageView iv, String url)
		{
			bitmap = b;
			imageView = iv;
			this.url = url;
		}

		@Override
		public void run()
		{
			try
			{
				if (bitmap != null)
				{
					if (roundedCornerRadius > 0)
					{
						bitmap = Bitmap.createScaledBitmap(bitmap,
								imageView.getLayoutParams().width,
								imageView.getLayoutParams().height, true);
						bitmap = getRoundedCornerBitmap(bitmap,
								roundedCornerRadius);
						// The bitmap is scaled and rounded again here after the loader already did
						// so when rounding is on.
						cache.put(url, bitmap);
					}
					imageView.setImageBitmap(bitmap);
				}
				else
				{
					bitmap = BitmapFactory.decodeResource(context.getResources(),
							noImageFoundId);
					if (roundedCornerRadius > 0)
					{
						bitmap = getRoundedCornerBitmap(bitmap,
								roundedCornerRadius);
					}
					imageView.setImageBitmap(bitmap);
					// This resource call replaces the rounded bitmap set just above.
					imageView.setImageResource(noImageFoundId);
				}
			}
			catch (Exception e)
			{
			}

		}
	}

	/**
	 * One pending request: the URL to load and the view that should show it.
	 */
	private class PhotoToLoad
	{
		public String url;
		public ImageView imageView;

		public PhotoToLoad(String u, ImageView i)
		{
			url = u;
			imageView = i;
		}
	}

}
