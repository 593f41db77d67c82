/*
 * Exposes the chooser's views as final fields and its ten variables as nullable protected fields.
 * Each variable has a public getter that reads the field directly and an abstract setter that the
 * subclass implements. inflate builds that subclass through ViewDataBinding.inflateInternal using
 * the default DataBindingComponent, then narrows the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import notes2.NoteListSelectionAdapter;
import notes2.NotesViewModel;

/**
 * Generated base binding of dialog_choose_notelist (the list chooser; its subclass is
 * DialogChooseNotelistBinding): the item's name, the "new list" row, the lists and the button that
 * adds the item (its arguments are the variables) to the chosen list.
 */
public abstract class ChooseNoteListBinding extends ViewDataBinding {
  /**
   * header is an included layout, so it is exposed as its own ListItemBinding rather than as a
   * plain View.
   */
  @NonNull
  public final ListItemBinding header;

  @NonNull
  public final Button mboundView2;

  @NonNull
  public final TextView chooseNoteListLabel;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final RecyclerView noteLists;

  @NonNull
  public final View separator;

  /**
   * These fields are protected so the subclass can read them when binding. Like any Java field
   * they are null until a setter runs.
   */
  @Nullable protected String mLabel;
  @Nullable protected NoteListSelectionAdapter mNoteList;
  @Nullable protected String mNameText;
  @Nullable protected NotesViewModel mOption;
  /**
   * Rating, count and note list id use boxed types, so each can be null, meaning the variable is
   * unset.
   */
  @Nullable protected Float mRating;
  @Nullable protected String mSortText;
  @Nullable protected String mDescriptionText;
  @Nullable protected Integer mCount;
  @Nullable protected String mDateText;
  @Nullable protected Long mNoteListId;

  protected ChooseNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListItemBinding header,
      Button mboundView2, TextView chooseNoteListLabel, TextView mboundView3, RecyclerView noteLists, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.mboundView2 = mboundView2;
    this.chooseNoteListLabel = chooseNoteListLabel;
    this.mboundView3 = mboundView3;
    this.noteLists = noteLists;
    this.separator = separator;
  }

  @Nullable public String getLabel() { return mLabel; }
  public abstract void setLabel(@Nullable String label);
  @Nullable public NoteListSelectionAdapter getNoteList() { return mNoteList; }
  public abstract void setNoteList(@Nullable NoteListSelectionAdapter noteList);
  @Nullable public String getNameText() { return mNameText; }
  public abstract void setNameText(@Nullable String nameText);
  @Nullable public NotesViewModel getOption() { return mOption; }
  public abstract void setOption(@Nullable NotesViewModel option);
  @Nullable public Float getRating() { return mRating; }
  public abstract void setRating(@Nullable Float rating);
  @Nullable public String getSortText() { return mSortText; }
  public abstract void setSortText(@Nullable String sortText);
  @Nullable public String getDescriptionText() { return mDescriptionText; }
  public abstract void setDescriptionText(@Nullable String descriptionText);
  @Nullable public Integer getCount() { return mCount; }
  public abstract void setCount(@Nullable Integer count);
  @Nullable public String getDateText() { return mDateText; }
  public abstract void setDateText(@Nullable String dateText);
  @Nullable public Long getNoteListId() { return mNoteListId; }
  public abstract void setNoteListId(@Nullable Long noteListId);

  /**
   * root provides the layout parameters. When attachToRoot is true, the inflated view is also
   * added to root.
   */
  @NonNull
  public static ChooseNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast narrows inflateInternal's generic result to this base type.
    return (ChooseNoteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_notelist, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
