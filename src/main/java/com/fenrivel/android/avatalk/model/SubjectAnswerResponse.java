/*
 * Parcelable response model for a subject's answer. The response wraps one SubjectAnswer, which
 * holds parallel lists of animal names, score strings and description entries, and getList zips
 * them into SubjectAnswerModel rows. Each description entry carries text fields plus an
 * AnswerImage pair of image strings. Every type flattens itself into a Parcel field by field, so
 * each reading constructor must consume values in exactly the order its writeToParcel writes them,
 * because Parcel data carries no field names.
 */
package com.fenrivel.android.avatalk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * writeToParcel writes only data, so any state held by BaseModel is not carried across a Parcel by
 * this class.
 */
public class SubjectAnswerResponse extends BaseModel implements Parcelable {

    protected SubjectAnswerResponse(Parcel in) {
        // Reads the single value that writeToParcel writes, passing SubjectAnswer's class loader
        // so the parcel can instantiate the nested type.
        data = in.readParcelable(SubjectAnswer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    /**
     * The Android Parcelable contract looks this public static field up by name to rebuild
     * instances, so it must keep this name and modifiers.
     */
    public static final Creator<SubjectAnswerResponse> CREATOR = new Creator<SubjectAnswerResponse>() {
        @Override
        public SubjectAnswerResponse createFromParcel(Parcel in) {
            return new SubjectAnswerResponse(in);
        }

        @Override
        public SubjectAnswerResponse[] newArray(int size) {
            return new SubjectAnswerResponse[size];
        }
    };

    /**
     * Null is allowed here: writeParcelable writes a null marker, and readParcelable then returns
     * null.
     */
    private SubjectAnswer data;

    public SubjectAnswer getData() {
        return data;
    }

    public void setData(SubjectAnswer data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds index-matched raw lists and the zipped row list derived from them; nested description
     * and row objects are rebuilt through their CREATOR fields.
     */
    public static class SubjectAnswer implements Parcelable {
        protected SubjectAnswer(Parcel in) {
            // The read order animal, scores, desc, list mirrors writeToParcel, and reordering
            // either side shifts every later field.
            animal = in.createStringArrayList();
            scores = in.createStringArrayList();
            desc = in.createTypedArrayList(SubjectAnswerDes.CREATOR);
            // The zipped list is parceled too, so a result already cached by getList survives the
            // trip. If getList was never called, the field is null, writeTypedList records that,
            // createTypedArrayList returns null, and getList rebuilds the list lazily afterwards.
            list = in.createTypedArrayList(SubjectAnswerModel.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(animal);
            dest.writeStringList(scores);
            dest.writeTypedList(desc);
            dest.writeTypedList(list);
        }

        public static final Creator<SubjectAnswer> CREATOR = new Creator<SubjectAnswer>() {
            @Override
            public SubjectAnswer createFromParcel(Parcel in) {
                return new SubjectAnswer(in);
            }

            @Override
            public SubjectAnswer[] newArray(int size) {
                return new SubjectAnswer[size];
            }
        };

        /**
         * animal and scores are paired by index; desc is also paired by index but may be shorter
         * or absent.
         */
        private List<String> animal;
        private List<String> scores;
        private List<SubjectAnswerDes> desc;

        public List<String> getAnimal() {
            return animal;
        }

        public void setAnimal(List<String> animal) {
            this.animal = animal;
        }

        public List<String> getScores() {
            return scores;
        }

        public void setScores(List<String> scores) {
            this.scores = scores;
        }

        public List<SubjectAnswerDes> getDesc() {
            return desc;
        }

        public void setDesc(List<SubjectAnswerDes> desc) {
            this.desc = desc;
        }

        /**
         * Cache for getList. Once built it is returned as is, so later setAnimal, setScores or
         * setDesc calls do not change it.
         */
        private List<SubjectAnswerModel> list;

        /**
         * Lazily combines the parallel animal, scores and desc lists into one list of models.
         */
        public List<SubjectAnswerModel> getList() {
            // Returning the cache first means the list is built at most once per instance,
            // including when it was built empty.
            if (list != null) return list;
            list = new ArrayList<>();
            // If either list is null or empty, the result is an empty list, never null. The loop
            // runs over animal's size, so scores must have at least as many entries, or scores.get
            // throws IndexOutOfBoundsException.
            if (this.animal != null && this.scores != null && animal.size() > 0 && scores.size() > 0) {
                for (int i = 0; i < this.animal.size(); i++) {
                    SubjectAnswerModel model = new SubjectAnswerModel();
                    model.setAnimal(this.animal.get(i));
                    model.setScore(this.scores.get(i));
                    // desc may be missing or shorter. For example, with three animal entries and
                    // two desc entries, the third model gets a null desc.
                    model.setDesc(this.desc != null && i < this.desc.size() ? this.desc.get(i) : null);
                    list.add(model);
                }
            }
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One zipped row, built by getList or rebuilt from a Parcel; getList uses the public no-arg
     * constructor.
     */
    public static class SubjectAnswerModel implements Parcelable {
        protected SubjectAnswerModel(Parcel in) {
            animal = in.readString();
            score = in.readString();
            // desc is read as a nested Parcelable and comes back null for rows that had no
            // description.
            desc = in.readParcelable(SubjectAnswerDes.class.getClassLoader());
        }

        public SubjectAnswerModel() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(animal);
            dest.writeString(score);
            dest.writeParcelable(desc, flags);
        }

        public static final Creator<SubjectAnswerModel> CREATOR = new Creator<SubjectAnswerModel>() {
            @Override
            public SubjectAnswerModel createFromParcel(Parcel in) {
                return new SubjectAnswerModel(in);
            }

            @Override
            public SubjectAnswerModel[] newArray(int size) {
                return new SubjectAnswerModel[size];
            }
        };

        private String animal;
        private String score;
        private SubjectAnswerDes desc;

        public String getAnimal() {
            return animal;
        }

        public void setAnimal(String animal) {
            this.animal = animal;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public SubjectAnswerDes getDesc() {
            return desc;
        }

        public void setDesc(SubjectAnswerDes desc) {
            this.desc = desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Description entry whose six fields are written and read in one fixed order, with the nested
     * images object between keywords and describe.
     */
    public static class SubjectAnswerDes implements Parcelable {

        protected SubjectAnswerDes(Parcel in) {
            keywords = in.readString();
            // images may be null; readParcelable uses AnswerImage's class loader to rebuild it.
            images = in.readParcelable(AnswerImage.class.getClassLoader());
            describe = in.readString();
            personality = in.readString();
            advantage = in.readString();
            disadvantage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keywords);
            dest.writeParcelable(images, flags);
            dest.writeString(describe);
            dest.writeString(personality);
            dest.writeString(advantage);
            dest.writeString(disadvantage);
        }

        public static final Creator<SubjectAnswerDes> CREATOR = new Creator<SubjectAnswerDes>() {
            @Override
            public SubjectAnswerDes createFromParcel(Parcel in) {
                return new SubjectAnswerDes(in);
            }

            @Override
            public SubjectAnswerDes[] newArray(int size) {
                return new SubjectAnswerDes[size];
            }
        };

        private String keywords;
        private AnswerImage images;
        private String describe;
        private String personality;
        private String advantage;
        private String disadvantage;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public AnswerImage getImages() {
            return images;
        }

        public void setImages(AnswerImage images) {
            this.images = images;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPersonality() {
            return personality;
        }

        public void setPersonality(String personality) {
            this.personality = personality;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getDisadvantage() {
            return disadvantage;
        }

        public void setDisadvantage(String disadvantage) {
            this.disadvantage = disadvantage;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Pair of image strings; show_img is always written before share_img and read back in that
     * order.
     */
    public static class AnswerImage implements Parcelable {
        protected AnswerImage(Parcel in) {
            show_img = in.readString();
            share_img = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(show_img);
            dest.writeString(share_img);
        }

        public static final Creator<AnswerImage> CREATOR = new Creator<AnswerImage>() {
            @Override
            public AnswerImage createFromParcel(Parcel in) {
                return new AnswerImage(in);
            }

            @Override
            public AnswerImage[] newArray(int size) {
                return new AnswerImage[size];
            }
        };

        private String show_img;

        private String share_img;

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
