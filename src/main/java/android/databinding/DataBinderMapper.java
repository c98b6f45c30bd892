/*
 * Connects layout resources to their generated binding classes so an inflated view can be wrapped
 * in the right binding object. A caller first turns a root view's tag such as
 * "layout/fragment_about_0" into a layout id with getLayoutId. It then passes that id with the
 * view and component to getDataBinder, which calls the matching binding class's static bind.
 * convertBrIdToString separately turns a numeric property id into its name through a static array.
 * Instances hold no state, so every call depends only on its arguments.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }
    /**
     * Each case hands the same view and component to the bind method of one binding class and
     * returns its result directly. base_list maps to ListDataBinding, whose name does not follow
     * the layout name as the other cases do. A layoutId not listed here skips every case and
     * reaches the null return below.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The case labels must be compile-time constants for this switch to compile, so each
        // R.layout field used here has to be a constant int.
        switch(layoutId) {
                case com.selronex.ebookbasic.R.layout.base_list:
                    return com.selronex.ebookbasic.databinding.ListDataBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_about:
                    return com.selronex.ebookbasic.databinding.FragmentAboutBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_chapter:
                    return com.selronex.ebookbasic.databinding.FragmentChapterBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_details_chapter:
                    return com.selronex.ebookbasic.databinding.FragmentDetailsChapterBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_details_chapter_mp3:
                    return com.selronex.ebookbasic.databinding.FragmentDetailsChapterMp3Binding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_details_chapter_normal:
                    return com.selronex.ebookbasic.databinding.FragmentDetailsChapterNormalBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_details_chapter_pdf:
                    return com.selronex.ebookbasic.databinding.FragmentDetailsChapterPdfBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_details_chapter_video:
                    return com.selronex.ebookbasic.databinding.FragmentDetailsChapterVideoBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_feedback:
                    return com.selronex.ebookbasic.databinding.FragmentFeedbackBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_search:
                    return com.selronex.ebookbasic.databinding.FragmentSearchBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.fragment_settings:
                    return com.selronex.ebookbasic.databinding.FragmentSettingsBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_actor:
                    return com.selronex.ebookbasic.databinding.ItemActorBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_book_grid:
                    return com.selronex.ebookbasic.databinding.ItemBookGridBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_book_list:
                    return com.selronex.ebookbasic.databinding.ItemBookListBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_category_type_1:
                    return com.selronex.ebookbasic.databinding.ItemCategoryType1Binding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_category_type_2:
                    return com.selronex.ebookbasic.databinding.ItemCategoryType2Binding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_category_type_3:
                    return com.selronex.ebookbasic.databinding.ItemCategoryType3Binding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_category_type_4:
                    return com.selronex.ebookbasic.databinding.ItemCategoryType4Binding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_comment:
                    return com.selronex.ebookbasic.databinding.ItemCommentBinding.bind(view, component);
                case com.selronex.ebookbasic.R.layout.item_details_chapter_normal:
                    return com.selronex.ebookbasic.databinding.ItemDetailsChapterNormalBinding.bind(view, component);
        }
        // A null result is the only signal that the id is not known here, so callers must check
        // for it before using the binding.
        return null;
    }
    /**
     * Returns null whatever the views array and layoutId hold, so no layout gets a binding through
     * this multi-view path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
    /**
     * A null tag returns 0 at once, before hashCode is called, so the method never throws on null;
     * 0 is also the result when nothing matches.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the tag's String.hashCode first narrows the search to at most one case with
        // a single int comparison. Each case then calls equals on the full string, because two
        // different strings can share a hash code.
        final int code = tag.hashCode();
        switch(code) {
            // For example, "layout/fragment_about_0" lands in this case, passes equals and returns
            // R.layout.fragment_about. Any other string with the same hash code fails equals,
            // breaks out of the switch and returns 0.
            case 1771501908: {
                if(tag.equals("layout/fragment_about_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_about;
                }
                break;
            }
            case 175252628: {
                if(tag.equals("layout/fragment_chapter_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_chapter;
                }
                break;
            }
            case 67465431: {
                if(tag.equals("layout/fragment_details_chapter_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_details_chapter;
                }
                break;
            }
            case -1288537144: {
                if(tag.equals("layout/fragment_details_chapter_mp3_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_details_chapter_mp3;
                }
                break;
            }
            case -13893551: {
                if(tag.equals("layout/fragment_details_chapter_normal_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_details_chapter_normal;
                }
                break;
            }
            case -1286075062: {
                if(tag.equals("layout/fragment_details_chapter_pdf_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_details_chapter_pdf;
                }
                break;
            }
            case -2090924845: {
                if(tag.equals("layout/fragment_details_chapter_video_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_details_chapter_video;
                }
                break;
            }
            case 1772431584: {
                if(tag.equals("layout/fragment_feedback_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_feedback;
                }
                break;
            }
            case -1648731965: {
                if(tag.equals("layout/fragment_search_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_search;
                }
                break;
            }
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return com.selronex.ebookbasic.R.layout.fragment_settings;
                }
                break;
            }
            case -898394625: {
                if(tag.equals("layout/item_actor_0")) {
                    return com.selronex.ebookbasic.R.layout.item_actor;
                }
                break;
            }
            case 1116294310: {
                if(tag.equals("layout/item_book_grid_0")) {
                    return com.selronex.ebookbasic.R.layout.item_book_grid;
                }
                break;
            }
            case 1251441662: {
                if(tag.equals("layout/item_book_list_0")) {
                    return com.selronex.ebookbasic.R.layout.item_book_list;
                }
                break;
            }
            // The four category tags differ only in their type digit, so each needs its own case
            // and its own full equals check.
            case 5285271: {
                if(tag.equals("layout/item_category_type_1_0")) {
                    return com.selronex.ebookbasic.R.layout.item_category_type_1;
                }
                break;
            }
            case 5286232: {
                if(tag.equals("layout/item_category_type_2_0")) {
                    return com.selronex.ebookbasic.R.layout.item_category_type_2;
                }
                break;
            }
            case 5287193: {
                if(tag.equals("layout/item_category_type_3_0")) {
                    return com.selronex.ebookbasic.R.layout.item_category_type_3;
                }
                break;
            }
            case 5288154: {
                if(tag.equals("layout/item_category_type_4_0")) {
                    return com.selronex.ebookbasic.R.layout.item_category_type_4;
                }
                break;
            }
            case -1936169559: {
                if(tag.equals("layout/item_comment_0")) {
                    return com.selronex.ebookbasic.R.layout.item_comment;
                }
                break;
            }
            case 1427644014: {
                if(tag.equals("layout/item_details_chapter_normal_0")) {
                    return com.selronex.ebookbasic.R.layout.item_details_chapter_normal;
                }
                break;
            }
            // base_list comes last here but first in getDataBinder; the order of the cases has no
            // effect, because the switch jumps straight to the matching value.
            case 1325715096: {
                if(tag.equals("layout/base_list_0")) {
                    return com.selronex.ebookbasic.R.layout.base_list;
                }
                break;
            }
        }
        // Reached by any tag that is not listed, including a listed layout name with a suffix
        // other than "_0".
        return 0;
    }
    /**
     * Looks up a property name by treating the id as an index into sKeys.
     */
    String convertBrIdToString(int id) {
        // The check admits ids 0 through 7 for the eight names. For example, id 3 returns
        // "language", while 8 or -1 returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * The names live in a nested class, so the array is built only when sKeys is first read,
     * during class initialization, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position in the array is its id, so inserting or reordering entries changes
         * which name every id returns.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"backgroundApp"
            ,"backgroundMain"
            ,"language"
            ,"listType"
            ,"textColorPrimary"
            ,"themeName"
            ,"viewModel"};
    }
}
