/*
 * Combines a product's user review rating and test rating into one integer score and shows it on a
 * rating bar with a text label, either as a review count or as a percentage. A score of zero or
 * below hides both views as INVISIBLE, keeping their space in the layout.
 */
package de.mellatec.android.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import de.mellatec.android.syndication.product.model.Product;

public class RatingBarHelper {
    /**
     * User rating is scaled by 100 and test rating truncated to int; both positive gives their
     * integer mean, else the positive one, else the test score. Example: 0.5 and 90 give (50+90)/2
     * = 70.
     */
    private static int calculateTotalRating(Product product) {
        int userReview = (int)(product.userreview_rating * 100);
        int testScore = (int)product.test_rating;
        int total;

        if(userReview > 0 && testScore > 0) {
            total = (userReview + testScore) / 2;
        } else {
            if(userReview > 0) {
                total = userReview;
            } else {
                total = testScore;
            }
        }

        return total;
    }

    public static void setRatingBarAndCountFromProduct(RatingBar ratingBar, TextView textView, Product product) {
        int total = calculateTotalRating(product);
        // The count sums both sources even when only one contributed to the score.
        int count = product.userreview_count + product.test_count;

        if (total > 0) {
            textView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);

            textView.setText("(" + count + ")");

            // Divides the score by 20 for the bar: 70 becomes 3.5.
            float ratingBarRatingFrom0To5 = total / 20.0f;
            ratingBar.setRating(ratingBarRatingFrom0To5);
        } else {
            textView.setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
        }
    }

    public static void setRatingBarAndReviewPercentageFromProduct(RatingBar ratingBar, TextView textView, Product product) {
        int total = calculateTotalRating(product);

        if (total > 0) {
            textView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            textView.setText(total + "%");

            float ratingBarRatingFrom0To5 = total / 20.0f;
            ratingBar.setRating(ratingBarRatingFrom0To5);
        } else {
            textView.setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
        }
    }
}
