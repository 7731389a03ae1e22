/*
 * Wraps stored profile and post entities in view-layer models without copying any fields. Profiles
 * are all tagged FOLLOWING, and each post is tagged with its own stored post type. Both methods
 * iterate the given list directly and return a new list of the same length and order.
 */
package com.oblanor.android.domain.converters;

import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.local.entity.PostEntity;
import com.oblanor.android.storage.local.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

public class EntityToViewModelConverter {
    public static List<ProfileModel> profileEntityToProfileToView(List<ProfileEntity> profileEntities) {
        List<ProfileModel> models = new ArrayList<>();
        for (ProfileEntity profileEntity :
                profileEntities) {
            models.add(new ProfileModel<ProfileEntity>(profileEntity, ProfileModel.FOLLOWING) );
        }
        return models;
    }

    public static List<PostModel> postEntityToPostView(List<PostEntity> postEntities) {
        List<PostModel> models = new ArrayList<>();
        for (PostEntity postEntity : postEntities) {
            models.add(new PostModel<PostEntity>(postEntity, postEntity.getPostType()) );
        }
        return models;
    }
}
