/*
 * Binds the note page of the mark list: a ConstraintLayout root with ten views found under it,
 * namely an empty text and container, a note container with cover, download, download-finished and
 * title views, and a tips container with title and content text. The inflate overloads inflate the
 * layout and delegate to bind, which finds all ten views by id in a fixed order. Only when every
 * lookup succeeds does it build the instance. The first failed lookup ends the search and is
 * reported as a NullPointerException carrying that id's resource name. The fields then keep those
 * view references for the binding's lifetime.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoMarkListPagerNoteViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * emptyContainer and empty are looked up separately by id; bind does not check that one lies
   * inside the other.
   */
  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout noteContainer;

  @NonNull
  public final ImageView noteCover;

  @NonNull
  public final ImageView noteDownload;

  @NonNull
  public final TextView noteDownloadFinished;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  /**
   * No null checks here; bind supplies each argument only after its lookup returned non-null.
   */
  public VideoMarkListPagerNoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull ConstraintLayout emptyContainer,
      @NonNull ConstraintLayout noteContainer, @NonNull ImageView noteCover,
      @NonNull ImageView noteDownload, @NonNull TextView noteDownloadFinished,
      @NonNull TextView noteTitle, @NonNull ConstraintLayout tips, @NonNull TextView tipsContent,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyContainer = emptyContainer;
    this.noteContainer = noteContainer;
    this.noteCover = noteCover;
    this.noteDownload = noteDownload;
    this.noteDownloadFinished = noteDownloadFinished;
    this.noteTitle = noteTitle;
    this.tips = tips;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMarkListPagerNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMarkListPagerNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_mark_list_pager_note_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMarkListPagerNoteViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so with note_cover and tips_title both absent, id stops at
    // R.id.note_cover after three successful lookups and the exception names note_cover;
    // tips_title is never searched.
    missingId: {
      id = R.id.empty;
      // findViewById matches rootView itself and all its descendants, so these views need not be
      // direct children of the root.
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.note_container;
      ConstraintLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.note_cover;
      ImageView noteCover = rootView.findViewById(id);
      if (noteCover == null) {
        break missingId;
      }

      id = R.id.note_download;
      ImageView noteDownload = rootView.findViewById(id);
      if (noteDownload == null) {
        break missingId;
      }

      id = R.id.note_download_finished;
      TextView noteDownloadFinished = rootView.findViewById(id);
      if (noteDownloadFinished == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      ConstraintLayout tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the cast of rootView runs last, so a root of another
      // type with all ids present fails with a ClassCastException rather than the missing-view
      // message.
      return new VideoMarkListPagerNoteViewBinding((ConstraintLayout) rootView, empty,
          emptyContainer, noteContainer, noteCover, noteDownload, noteDownloadFinished, noteTitle,
          tips, tipsContent, tipsTitle);
    }
    // The name is package-qualified, ending in the form ":id/note_cover" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
