package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Shows each Word's text in R.id.txt_pdt_name, and its image where the layout has one. The list is
 * the caller's own, so words added to it later show after notifyDataSetChanged.
 */
public class WordAdapter extends ArrayAdapter<Word> {
    private final int mLayout;
    private final ArrayList<Word> mWords;
    /** The words shown: all of them until the filter narrows the list. */
    private ArrayList<Word> mShown;

    public WordAdapter(Context context, ArrayList<Word> words, int layout) {
        super(context, layout, words);
        mLayout = layout;
        mWords = words;
        mShown = words;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public Word getItem(int position) {
        return mShown.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
        }
        Word word = getItem(position);
        ((TextView) row.findViewById(R.id.txt_pdt_name)).setText(word.getmText());
        ImageView image = row.findViewById(R.id.image);
        if (image != null) {
            if (word.hasImage()) {
                image.setImageResource(word.getImageResourceId());
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
        }
        return row;
    }

    /**
     * Narrows the list to the words whose text contains the typed text, ignoring case; an empty
     * text shows them all again.
     */
    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<Word> found = new ArrayList<>();
                String typed = constraint == null ? "" : constraint.toString().toLowerCase();
                for (Word word : mWords) {
                    if (word.getmText().toLowerCase().contains(typed)) {
                        found.add(word);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = typed.isEmpty() ? mWords : found;
                results.count = ((ArrayList<?>) results.values).size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mShown = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
