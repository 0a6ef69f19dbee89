/*
 * Intercepts an input method's commitContent call and offers the content to the listener's view
 * through ViewSupport.performReceiveContent before the wrapped connection sees it. The platform
 * content info is wrapped, and its content URI, description, link URI and extras are packed into a
 * ClipData payload. The call counts as handled only when performReceiveContent returns null. In
 * every other case, including a failed permission request, the call is passed on to the wrapped
 * InputConnection.
 */
package app.ime;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import viewcompat.ContentPayload;
import viewcompat.ViewSupport;

public final class CommitContentWrapper extends InputConnectionWrapper {
	/**
	 * The constructor only accepts a ViewCommitContentListener, and commitContent casts this field
	 * back to that type to read its view, so the field must keep holding that type.
	 */
	public final OnCommitContentListener mOnCommitContentListener;

	public CommitContentWrapper(InputConnection target, ViewCommitContentListener onCommitContentListener) {
		super(target, false);
		mOnCommitContentListener = onCommitContentListener;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
		InputContent content;
		if (inputContentInfo == null) {
			content = null;
		} else {
			content = new InputContent(new InputContent.PlatformImpl(inputContentInfo));
		}
		View view = ((ViewCommitContentListener) mOnCommitContentListener).view;
		boolean handled = false;
		receive: {
			Bundle extras;
			// 标志位 1：需要先申请读取内容的权限
			if ((flags & 1) != 0) {
				try {
					((InputContent.PlatformImpl) content.impl).requestPermission();
				} catch (Exception e) {
					Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
					// Leaving the labelled block here keeps handled false, so the request falls
					// through to super.commitContent.
					break receive;
				}
				InputContentInfo info = (InputContentInfo) ((InputContent.PlatformImpl) content.impl).unwrap();
				// The options are copied into a new Bundle, so the caller's bundle is not modified
				// when the info entry is added; a null opts gives an empty bundle.
				extras = opts == null ? new Bundle() : new Bundle(opts);
				extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
			} else {
				extras = opts;
			}
			ClipData clip = new ClipData(((InputContent.PlatformImpl) content.impl).info.getDescription(),
					new ClipData.Item(((InputContent.PlatformImpl) content.impl).info.getContentUri()));
			ContentPayload.Builder builder;
			// Both builders take the same clip and source value; the API 31 builder is used on SDK
			// 31 and later.
			if (Build.VERSION.SDK_INT >= 31) {
				builder = new ContentPayload.Api31Builder(clip, 2);
			} else {
				builder = new ContentPayload.CompatBuilder(clip, 2);
			}
			builder.setLinkUri(((InputContent.PlatformImpl) content.impl).info.getLinkUri());
			builder.setExtras(extras);
			// 视图完全消费了内容时返回 null
			if (ViewSupport.performReceiveContent(view, builder.build()) == null) {
				handled = true;
			}
		}
		if (handled) {
			return true;
		}
		// Reached when the view did not fully consume the payload or permission failed, so the
		// wrapped connection gets the original arguments unchanged.
		return super.commitContent(inputContentInfo, flags, opts);
	}
}
