/*
 * Collects gender and birth year for the ad SDK and opens its ad feed. When the view is created
 * and no birth year is stored, a dialog is shown. Closing it saves both values to Pref and, for a
 * logged-in account, sends a UserProfile to BuzzAdBenefit. Tapping cvFreeCharge1 sends the stored
 * profile again when the birth year is numeric, then shows the BuzzAdFeed. Both paths build on the
 * profile that BuzzAdBenefit.getUserProfile() currently returns.
 */
package com.telredex.app.lsj.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.telredex.app.pts.a.databinding.FragmentFreeChargeJellyBinding
import com.telredex.app.pts.main.BaseFragment
import com.telredex.app.pts.main.dialog.ZenvitecDialog
import com.telredex.app.pts.util.Pref

class FreeChargeJellyFragment : BaseFragment() {
    private var _viewBinding: FragmentFreeChargeJellyBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFreeChargeJellyBinding.inflate(inflater, container, false)

        // show() does not wait for the user, so bindViews runs while the dialog is still open.
        zenvitecDialog() // 버즈빌 성별 나이
        bindViews()

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    private fun zenvitecDialog() { // 버즈빌 성별 나이
        // Only an empty saved birth year opens the dialog; any other stored value skips it.
        if (Pref.load(context, "pref_buzz_birth") as String == "") {
            val dialog = ZenvitecDialog(requireContext())
            dialog.show()
            dialog.close_btn.setOnClickListener {
                // Worked cases: female selected gives FEMALE, male selected alone gives MALE, and
                // neither selected also gives FEMALE.
                var sexString = "MALE"
                if (dialog.female.isSelected) {
                    sexString = "FEMALE"
                } else {
                    if (!dialog.male.isSelected) {
                        sexString = "FEMALE"
                    } else {
                        sexString = "MALE"
                    }
                }

                Pref.save(context, "pref_buzz_sex", sexString)  // 버즈빌 성별
                // The birth year is the text shown in the dialog's calendar field; it is saved
                // before the profile below reads it back.
                Pref.save(context, "pref_buzz_birth", dialog.calendar.text) // 버즈빌 나이
                dialog.dismiss() // 끄기

                // Without a stored login account, the values are saved but no profile is sent
                // here; the tap handler below sends one later.
                if (Pref.load(context, "login_account") != null) {
                    val login = Pref.load(context, "login_account") as String
                    val birthYear = Pref.load(context, "pref_buzz_birth") as String
                    val sex = Pref.load(context, "pref_buzz_sex") as String
                    // The two branches differ only in gender; any sex other than FEMALE maps to
                    // MALE.
                    BuzzAdBenefit.setUserProfile(
                        when (sex) {
                            "FEMALE" -> {
                                UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                                    .userId(login)
                                    .gender(UserProfile.Gender.FEMALE)
                                    .birthYear(
                                        Integer.parseInt(
                                            birthYear
                                        )
                                    ).build()
                            }
                            else -> {
                                UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                                    .userId(login)
                                    .gender(UserProfile.Gender.MALE)
                                    .birthYear(
                                        Integer.parseInt(
                                            birthYear
                                        )
                                    ).build()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun bindViews() = viewBinding.apply {
        cvFreeCharge1.setOnClickListener {
            // With no stored login, the profile is sent with an empty user id.
            val account = if (Pref.load(context, "login_account") != null) {
                Pref.load(context, "login_account") as String
            } else {
                ""
            }
            // The profile is set only when a numeric birth year has been saved; otherwise the feed
            // opens with the current profile.
            val birthYear = Pref.load(context, "pref_buzz_birth") as? String ?: ""
            // as? yields null for a missing or non-string value, and the when below treats that as
            // MALE.
            val sex = Pref.load(context, "pref_buzz_sex") as? String
            if (birthYear.toIntOrNull() != null) BuzzAdBenefit.setUserProfile(
                when (sex) {
                    "FEMALE" -> {
                        UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                            .userId(account)
                            .gender(UserProfile.Gender.FEMALE)
                            .birthYear(
                                Integer.parseInt(
                                    birthYear
                                )
                            ).build()
                    }
                    else -> {
                        UserProfile.Builder(BuzzAdBenefit.getUserProfile())
                            .userId(account)
                            .gender(UserProfile.Gender.MALE)
                            .birthYear(
                                Integer.parseInt(
                                    birthYear
                                )
                            ).build()
                    }
                }
            )

            // The feed opens whether or not a profile was set above, using the clicked view's
            // context.
            val buzzAdFeed = BuzzAdFeed.Builder().build()
            buzzAdFeed.show(it.context)
        }
    }
}
