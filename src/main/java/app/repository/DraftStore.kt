/*
 * Converts between server survey payloads and ProfileSurvey objects and keeps one fetched survey
 * per field in drafts. setFlag(field, true) fetches the survey with getNpsPushInfo, maps numeric
 * question and gift type codes to domain classes, preselects default answers and caches the
 * result; with false it returns only the cached draft. submitField turns each question's current
 * answers into SurveyData, posts it, and drops the cached draft only after the response passes its
 * checks. Both network paths need ApiRequests.token and throw NullPointerException before any
 * request when it is null.
 */
package app.repository

import app.common.getNetworkApi
import app.domain.ProfileService
import app.domain.ProfileSurvey
import app.domain.ProfileSurvey.SurveyQuestion
import app.domain.ProfileSurvey.SurveyQuestion.ChoiceQuestion
import app.domain.ProfileSurvey.SurveyQuestion.IdentifiedQuestion
import app.domain.ProfileSurvey.SurveyQuestion.RangeQuestion
import app.domain.ProfileSurvey.SurveyQuestion.RatingQuestion
import app.domain.ProfileSurvey.SurveyQuestion.SelectQuestion
import app.domain.ProfileSurvey.SurveyQuestion.ValueQuestion
import app.model.ApiResponse
import app.model.SurveyData
import app.notification.Logger
import app.util.checkResponse

class DraftStore : ProfileService {

    /**
     * Keyed by field; setFlag writes an entry after a successful fetch and submitField removes it
     * after a successful post.
     */
    val drafts: MutableMap<String, ProfileSurvey> = mutableMapOf()

    override suspend fun submitField(field: String, survey: ProfileSurvey): ApiResponse {
        val apiRequests = getNetworkApi()
        val token = ApiRequests.token ?: throw NullPointerException("Token is null")
        val data = SurveyData(
            survey.items.map { question ->
                val id = question.id
                // The when has no else branch, so every SurveyQuestion subtype must map to a list
                // of answers, which may be empty.
                val answers = when (question) {
                    is SurveyQuestion.SelectQuestion -> question.selectedValues.toList().map { selectItem ->
                        SurveyData.Answer.TextAnswer(selectItem.text)
                    }

                    is SurveyQuestion.RatingQuestion -> listOf(
                        SurveyData.Answer.ValueAnswer(question.rating, null)
                    )

                    is SurveyQuestion.ChoiceQuestion -> question.selectedItem?.text?.let {
                        // A choice with no selection gives an empty list, not null, so the
                        // question is still sent with no answers.
                        listOf(SurveyData.Answer.TextAnswer(it))
                    } ?: emptyList()

                    is SurveyQuestion.IdentifiedQuestion -> question.selectedItem?.let {
                        listOf(SurveyData.Answer.TextAnswer(it.text))
                    } ?: emptyList()

                    is SurveyQuestion.ValueQuestion -> question.items.map { valueItem ->
                        SurveyData.Answer.ValueAnswer(valueItem.value, valueItem.title)
                    }

                    is SurveyQuestion.RangeQuestion -> question.hint.takeUnless { it.isBlank() }
                        ?.let { listOf(SurveyData.Answer.TextAnswer(it)) } ?: emptyList()
                }
                SurveyData.Question(id, question.title, question.required, question.multiple, answers)
            },
            survey.returnFromDismissDialog
        )
        // checkResponse runs first, then checkNotNull throws IllegalStateException on a null
        // response; the draft is removed only after both pass, so a failed submit leaves it for
        // setFlag(field, false).
        val apiResponse = apiRequests.postNpsData(field, token, data)
        apiResponse.checkResponse()
        checkNotNull(apiResponse.response)
        this.drafts.remove(field)
        return apiResponse
    }

    /**
     * With flag false no request is made, and the result is null when nothing has been cached for
     * the field.
     */
    override suspend fun setFlag(field: String, flag: Boolean): ProfileSurvey? {
        if (!flag) {
            return drafts[field]
        }
        val apiRequests = getNetworkApi()
        val token = ApiRequests.token ?: throw NullPointerException("Token is null")
        val apiResponse = apiRequests.getNpsPushInfo(field, token)
        apiResponse.checkResponse()
        // Null data returns null and leaves any earlier draft in place.
        return apiResponse.data?.let { nps ->
            ProfileSurvey(
                field,
                nps.available,
                nps.passed,
                nps.questions.mapNotNull { npsQuestion ->
                    when (npsQuestion.type) {
                        // Types 1, 2, 4, 5 and 6 force answers with !!, so a null answer list
                        // throws and aborts the whole fetch.
                        1 -> ChoiceQuestion(
                            npsQuestion.type,
                            npsQuestion.require,
                            npsQuestion.unique,
                            npsQuestion.text,
                            npsQuestion.grade,
                            npsQuestion.answers!!.map {
                                ChoiceQuestion.Item(it.text, it.default)
                            }
                        ).also {
                            // find picks only the first default item; any later defaults are not
                            // selected.
                            it.selectedItem = it.items.find { it.default }
                        }

                        2 -> SelectQuestion(
                            npsQuestion.type,
                            npsQuestion.require,
                            npsQuestion.unique,
                            npsQuestion.text,
                            npsQuestion.grade,
                            npsQuestion.answers!!.map {
                                SelectQuestion.Item(it.text, it.default)
                            }
                        ).also {
                            // Unlike type 1, every default item is preselected.
                            it.selectedValues += it.items.filter { it.default }
                        }

                        3 -> {
                            // Lengths come only from the first answer; with no answers both are 0.
                            val item = npsQuestion.answers?.getOrNull(0)
                            RangeQuestion(
                                npsQuestion.type,
                                npsQuestion.require,
                                npsQuestion.unique,
                                npsQuestion.text,
                                npsQuestion.grade,
                                item?.minLength ?: 0,
                                item?.maxLength ?: 0
                            )
                        }

                        // An example: a default answer with text "4" gives rating 4, while text
                        // "abc" or no default gives 1.
                        4 -> RatingQuestion(
                            npsQuestion.type,
                            npsQuestion.require,
                            npsQuestion.unique,
                            npsQuestion.text,
                            npsQuestion.grade
                        ).also {
                            // The default answer's text holds the preset rating
                            it.rating = npsQuestion.answers!!.find { it.default }?.text?.toIntOrNull() ?: 1
                        }

                        5 -> ValueQuestion(
                            npsQuestion.type,
                            npsQuestion.require,
                            npsQuestion.unique,
                            npsQuestion.text,
                            npsQuestion.grade,
                            npsQuestion.answers!!.map {
                                ValueQuestion.Item(it.text)
                            }
                        )

                        6 -> IdentifiedQuestion(
                            npsQuestion.type,
                            npsQuestion.require,
                            npsQuestion.unique,
                            npsQuestion.text,
                            npsQuestion.grade,
                            npsQuestion.answers!!.map {
                                IdentifiedQuestion.Item(
                                    it.text,
                                    it.smile ?: throw NullPointerException("Smile is null"),
                                    it.default
                                )
                            }
                        ).also {
                            it.selectedItem = it.items.find { it.default }
                        }

                        else -> {
                            // Unknown types are logged and dropped by mapNotNull, so a type 7
                            // question is skipped and the rest kept.
                            Logger.d("Unknown type ${npsQuestion.type}")
                            return@mapNotNull null
                        }
                    }
                },
                nps.gifts.map { npsGift ->
                    when (npsGift.type) {
                        // The flag is true only when condition equals 2; any other value, such as
                        // 1, gives false.
                        1 -> ProfileSurvey.Choice.SingleChoice(
                            npsGift.quantity,
                            npsGift.condition == 2
                        )

                        2 -> ProfileSurvey.Choice.OtherChoice(
                            npsGift.quantity,
                            npsGift.condition == 2
                        )

                        3 -> ProfileSurvey.Choice.MultiChoice(
                            npsGift.quantity,
                            npsGift.condition == 2
                        )

                        else -> error("Unknown gift type ${npsGift.type}")
                    }
                }
            ).also {
                // Caching happens only after the whole survey is built, so a failed mapping leaves
                // drafts unchanged.
                this.drafts[field] = it
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a plain static field; it starts null and nothing in this class
         * assigns it.
         */
        @JvmField
        var instance: DraftStore? = null
    }

}
