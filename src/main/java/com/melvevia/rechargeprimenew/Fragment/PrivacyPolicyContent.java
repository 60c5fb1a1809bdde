/*
 * Uses one layout that holds both a text view and a recycler, and hides whichever one the chosen
 * type does not need. With no arguments the type becomes the empty string, which falls through to
 * the refund policy text.
 */
package com.melvevia.rechargeprimenew.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.Adapter.SupportFaqListAdapter;
import com.melvevia.rechargeprimenew.R;
import com.melvevia.rechargeprimenew.entityResponse.SupportFAQObject;

import java.util.ArrayList;

/**
 * One company or policy page, chosen by the "type" argument. "FAQ" lists questions whose answers
 * open one at a time; every other type shows its text.
 */
public class PrivacyPolicyContent extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy_content, container, false);
        // Missing arguments and a missing key both give "", so type is never null and the equals
        // checks below cannot throw.
        String type = getArguments() != null ? getArguments().getString("type", "") : "";
        TextView tv_content = view.findViewById(R.id.tv_content);
        RecyclerView rv_faq = view.findViewById(R.id.rv_faq);
        if (type.equals("FAQ")) {
            // Questions and answers are paired by index. answers needs at least as many entries as
            // questions, or answers[i] throws ArrayIndexOutOfBoundsException; extra answers are
            // ignored.
            String[] questions = getResources().getStringArray(R.array.faq_questions);
            String[] answers = getResources().getStringArray(R.array.faq_answers);
            ArrayList<SupportFAQObject> faqs = new ArrayList<>();
            for (int i = 0; i < questions.length; i++) {
                SupportFAQObject faq = new SupportFAQObject();
                faq.setFaqQuestion(questions[i]);
                faq.setFaqAnswer(answers[i]);
                faqs.add(faq);
            }
            // GONE rather than INVISIBLE, so the unused view takes no space and the list fills the
            // page.
            tv_content.setVisibility(View.GONE);
            rv_faq.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_faq.setAdapter(new SupportFaqListAdapter(getActivity(), faqs));
        } else {
            rv_faq.setVisibility(View.GONE);
            // Matching is exact and case-sensitive, so any unlisted type, for example "about us"
            // or "Refund Policy", shows refund_policy.
            tv_content.setText(type.equals("About Us") ? R.string.about_us
                    : type.equals("Services") ? R.string.services
                    : type.equals("Terms Of Use") ? R.string.terms_of_use
                    : type.equals("Privacy Policy") ? R.string.privacy_policy
                    : type.equals("Disclaimer") ? R.string.disclaimer
                    : R.string.refund_policy);
        }
        return view;
    }
}
