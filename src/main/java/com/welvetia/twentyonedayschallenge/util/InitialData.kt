/*
 * Builds the content a new install starts with: a fixed set of categories, each with a sort
 * position, and a set of ready-made challenges whose daily task text is hard-coded. Category
 * creation stands alone. Each challenge builder takes the category list made there and hands its
 * task strings to DayRecord.prePopulateDayRecordsWithName. It then creates a Challenge with a
 * title, a hex color and a length taken from the returned records, and attaches both the records
 * and the categories it picks by name through filterByName. Because of that name matching,
 * category names here and the name arrays in every builder must stay spelled identically.
 */
package com.welvetia.twentyonedayschallenge.util

import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.filterByName

/**
 * Holds only builder functions and keeps no state between calls, so every call runs its
 * construction again and returns a newly created Category list or Challenge.
 */
object InitialData {

    /**
     * Returns one Category per entry of the name-to-order table below, with name and sortOrder
     * copied from the entry. Every challenge builder in this object selects categories from such a
     * list by name, so renaming an entry here also means updating each builder array that mentions
     * it.
     */
    fun getInitialCategories(): List<Category> {

        // category name to sort order
        val categorySortOrders = mapOf(
            Pair("Others", 1),
            Pair("Chore", 2),
            Pair("Healing", 3),
            Pair("Lifestyle", 4),
            Pair("Work", 5),
            Pair("Study", 6),
            Pair("Relationship", 7),
            Pair("Growth", 8),
            Pair("Health", 9),
            Pair("Social", 10),
            Pair("30 day", 11),
            Pair("21 day", 12),
            Pair("7 day", 13)
        )

        // mapOf keeps insertion order, so the returned list runs from "Others" (1) to "7 day" (13)
        // in the order written. Keys must stay unique: a repeated key keeps only its last value,
        // so the list would lose one category.
        return categorySortOrders.map { entry ->
            Category().apply {
                // This name is what the builders' filterByName calls are given to match against.
                // "Others" and "Study" are created here, but no builder in this object asks for
                // them.
                name = entry.key
                // The orders run 1 through 13 with no gaps or repeats, for example "Others" gets 1
                // and "21 day" gets 12. A new entry needs its own value, or the existing entries
                // renumbered, to keep that pattern.
                sortOrder = entry.value
            }
        }
    }


    /**
     * Builds the Mental Wellness challenge from 30 task strings and tags it with five categories,
     * the most of any builder here. Only the names of the passed categories are used to pick from
     * them, so the list should come from getInitialCategories or use the same names.
     */
    fun initMentalWellness(categories: List<Category>): Challenge{
        // Several entries repeat, for example "Spend time alone" at positions 7, 13, 22 and 28.
        // listOf keeps every repeat, so each one keeps its own position in the list handed to
        // prePopulateDayRecordsWithName.
        val dayTasks = listOf("Write down your goals",
            "Wake up 30 minutes earlier",
            "Spend 20 minutes outside",
            "Drink enough water",
            "Hang out with your friends",
            "De-clutter your house",
            "Spend time alone",
            "Eat healthy for the day",
            "Take a social media detox",
            "Spend 5 minutes meditating",
            "No TV night",
            "De-compress",
            "Spend time alone",
            "Eat healthy for the day",
            "Take a social media detox",
            "Workout for 30 minutes",
            "Go out of your comfort zone",
            "Give to someone in need",
            "Listen to mental health podcast",
            "Cook you favorite meal",
            "De-clutter your house",
            "Spend time alone",
            "Eat healthy for the day",
            "Take a social media detox",
            "Spend 5 minutes meditating",
            "No TV night",
            "De-compress",
            "Spend time alone",
            "Eat healthy for the day",
            "Take a social media detox"
        )

        // The returned list is used twice below, as the source of the challenge length and as the
        // records attached to it. Computing it once keeps the count and the attached list from
        // drifting apart.
        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // The length argument is dayRecords.size, not a literal, so adding or removing a task
        // string changes the challenge length with no other edit here. The color is a #RRGGBB
        // string, the same value the Social Media Detox builder uses.
        val challenge = Challenge(0, "Mental Wellness", "#0fb9b1", dayRecords.size)

        // The duration category "30 day" is requested next to the theme categories. It matches the
        // 30 strings above, and nothing here checks that match, so a change to the list length
        // needs this array edited as well.
        challenge.categories.addAll(filterByName(arrayOf("Healing", "Lifestyle", "Health", "Growth", "30 day"),categories))
        // Records are attached after construction because the constructor only receives their
        // count. The challenge's count and its record list agree only because both come from the
        // same dayRecords value.
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }
    /**
     * Follows the same steps as initMentalWellness, using 30 distinct "favorite item" or photo
     * prompts, and requests only two categories.
     */
    fun initBeautyBlog(categories: List<Category>): Challenge{
        val dayTasks = listOf("Favorite Eyeliner",
            "Favorite Bag That You Own",
            "Favorite Brush",
            "Favorite Foundation",
            "Favorite Makeup Brand",
            "Anything Hello Kitty",
            "Favorite Animal",
            "Top 3 Favorite Clothing Brands",
            "Favorite Pair of Shoes",
            "Current Style That You Like",
            "Bag You Would Like To Have",
            "Favorite Color",
            "Photo of Your Fashion/Style Icon",
            "Photo of a Hairstyle You Currently Like",
            "Photo of Your Favorite Bracelet",
            "Favorite Nail Polish",
            "Fashion Pieces That are on Your Wishlist",
            "Favorite Beauty Guru",
            "Favorite Look from a Beauty Guru",
            "Favorite Mascara",
            "Favorite Lipstick",
            "What Makes You Happy?",
            "Favorite Lip Balm",
            "Favorite Blush",
            "Favorite Body Lotion",
            "Favorite Perfume",
            "Favorite Skincare Product",
            "Favorite Face Powder",
            "Photo of Something That Makes You Go Aww",
            "HolyGrail Beauty Item"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // With these 30 prompts, dayRecords.size gives the length that the "30 day" tag requested
        // below describes.
        val challenge = Challenge(0, "Beauty Blog", "#f0bf52", dayRecords.size)

        // Only "Lifestyle" and "30 day" are requested, so this challenge appears under fewer
        // categories than Mental Wellness.
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Clean Eating from 30 diet steps, none of which repeat, and tags it with Lifestyle,
     * Health and "30 day".
     */
    fun initCleanEating(categories: List<Category>): Challenge{
        val dayTasks = listOf("Clean out your fridge",
            "Plan your meal",
            "Reflect on your health goals",
            "Find an app that can help you",
            "Skip the scale",
            "Try new leafy greens",
            "Try a morning smoothie",
            "Eliminate sugar",
            "Choose whole grains",
            "Cut processed food",
            "Eat a nutritious breakfast",
            "Mix up your protein",
            "Try fresh new fruits",
            "Eliminate soda",
            "Upgrade your snack game",
            "Grab a protein bar",
            "Drink water over juice",
            "Go veggie for the day",
            "Eliminate caffeine",
            "Eat quinoa over rice",
            "Eat less but frequently",
            "Dark chocolate over chocolate",
            "Eliminate diary",
            "Cut out bad carbs",
            "Eat a nutritious dessert",
            "5 ingredients or less",
            "Eliminate alcohol",
            "Eat a balanced plate",
            "Stock your fridge",
            "Celebrate how far you've come"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // The color mixes upper- and lower-case hex digits. Like every color string in this
        // object, it is passed on exactly as written.
        val challenge = Challenge(0, "Clean Eating", "#EE3d41", dayRecords.size)

        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "Health", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Mental Health from 30 distinct daily actions. It shares the "Healing" and "Health"
     * tags with other builders but is the only one requesting exactly this set.
     */
    fun initMentalHealth(categories: List<Category>): Challenge{
        val dayTasks = listOf("Do a deep breathing exercise",
            "Catch up with a friend",
            "Schedule something fun",
            "Donate something you never use",
            "Do 30 minutes of yoga",
            "Plan a healthy meal",
            "Ask for help",
            "Listen to your favorite music",
            "Take 10 minutes of read",
            "Go for a walk",
            "Budget 20 minutes of spa time",
            "Practice a favorite hubby",
            "Get distracted by a movie",
            "Go to bed 30 minutes earlier",
            "Drink just water today",
            "Schedule a game night",
            "Set a mini goal",
            "Cross an item off your to-do list",
            "Compliment someone",
            "Plan a night in with friends",
            "Try a 5 minute meditation",
            "Facetime with family",
            "Do something outside",
            "Book a date night",
            "Unfollow negative social media accounts",
            "Say no to something",
            "Have a phone-free night",
            "Watch a silly video",
            "Write down something good that happened",
            "Adopt a new habit"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Mental Health", "#799cde", dayRecords.size)

        // The three names requested here all appear among the category names created in
        // getInitialCategories.
        challenge.categories.addAll(filterByName(arrayOf("Healing", "Health", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds a 30-entry cleaning rotation in which light tasks recur between deep-clean days.
     */
    fun initHouseCleaningRoutine(categories: List<Category>): Challenge{

        // "Surface clean living room and kitchen" appears at positions 1, 5, 14, 19 and 24, and
        // "Sweep and vacuum all floors in the house" at 7, 22 and 28. Each repeat stays a separate
        // entry in the list.
        val dayTasks = listOf("Surface clean living room and kitchen",
            "Clean bathrooms",
            "Surface clean bedrooms",
            "Surface clean extra rooms (office, laundry room, etc.)",
            "Surface clean living room and kitchen",
            "Clean all interior windows",
            "Sweep and vacuum all floors in the house",
            "Surface clean bathrooms",
            "Deep clean living room (mirrors, baseboard, dust art, etc.)",
            "Clean bathrooms",
            "Clean out closets",
            "Surface clean extra rooms",
            "Deep clean bedrooms",
            "Surface clean living room and kitchen",
            "Deep clean bathrooms",
            "Clean things that are repeatedly handled (switch, plates, door knob, etc.)",
            "Clean refrigerator, take stock of food, organize pantry",
            "Clean entryway, sweep garage, car",
            "Surface clean living room and kitchen",
            "Surface clean bathrooms",
            "Surface clean bedrooms",
            "Sweep and vacuum all floors in the house",
            "Clean linen closet",
            "Surface clean living room and kitchen",
            "Deep clean kitchen",
            "Surface clean bathrooms",
            "Surface clean bedrooms",
            "Sweep and vacuum all floors in the house",
            "Clean one thing (oven, microwave, dresser drawer, etc.)",
            "Clean all your electronics (computer, phones, tablets, etc.)"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // The title string "House Cleaning" is the only name the Challenge receives; the builder's
        // own name does not reach it.
        val challenge = Challenge(0, "House Cleaning", "#fc5c65", dayRecords.size)
        // "Chore" is requested only by this builder, so this challenge is the only one listed
        // under that category.
        challenge.categories.addAll(filterByName(arrayOf("Chore", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }



    /**
     * Builds the Relationship challenge from 30 couple activities. Some entries hold two sentences
     * in one string, and each whole string is passed as a single task.
     */
    fun initRelationship(categories: List<Category>): Challenge{
        val dayTasks = listOf( "Sign up for a class together, or learn something new together",
            "Get it on in a place you've never done it before, even if it's just a different room in the house",
            "Find a scenic location, and watch the sunset together",
            "Dress up, and have a fancy date night",
            "Leave a sweet, sexy or romantic note somewhere they will find it",
            "Make time for morning sex",
            "Stay up late talking. Really catch up and check in with each other",
            "Go see a concert or show together",
            "Take turns photographing each other",
            "Take a scenic road trip and sing your favorite songs at the top of your lungs",
            "Cuddle up on the couch and watch a romantic film or TV show together",
            "Do one spontaneous thing for the other either in the bedroom or elsewhere",
            "Send each other compliments throughout the day. The sexier, the better",
            "Go out somewhere and show a little PDA",
            "Experiment in the kitchen and cook up something new",
            "Take a bubble bath or shower together",
            "Challenge each other to a board game",
            "Try something new in the bedroom",
            "Have a couples date with friends",
            "Model new clothes or lingerie for each other",
            "Rent a hotel room to get away from your regular routine for a night",
            "Make a list of the reasons you love them and share it",
            "Spend a tech-free day together",
            "Pull out old pictures from your early dating days, and revisit the honeymoon phase",
            "Go for a run, take a hike, do yoga, or work out with each other",
            "Make a playlist for each other. Pick songs that mean something to you both",
            "Spend a day giving back to the community together",
            "Give each other messages",
            "Rearrange a room in your house. Change up the furniture, make or buy something to add to the decor, or up-cycle something with each other",
            "Turn on some slow music and dance"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Relationship", "#fd9644", dayRecords.size)
        // The "Relationship" category name and the "Relationship" title above are separate
        // strings. Only the category one must match getInitialCategories, and only this builder
        // requests it.
        challenge.categories.addAll(filterByName(arrayOf("Relationship", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Confidence from 30 distinct prompts, tagged Social, Growth and "30 day", the same set
     * initHappiness uses.
     */
    fun initConfidence(categories: List<Category>): Challenge{
        val dayTasks = listOf("List your best qualities",
            "Affirmation",
            "Exercise",
            "Keep a promise to yourself",
            "Read a book",
            "Stand kup for yourself",
            "Face your fear",
            "Wear what you want",
            "Do something new",
            "Set a small goal and achieve it",
            "Pay someone and compliment",
            "Smile at everyone you see",
            "Think positive",
            "Pamper yourself",
            "Be generous",
            "Tidy your space",
            "Stand tall",
            "Set a big goal and make a plan to achieve it",
            "Stop procrastinating",
            "Be honest with yourself",
            "Defy imposter syndrome",
            "Focus on others",
            "Do something fun and carefree",
            "Be ok with failure",
            "Compliment yourself",
            "Hone your skill",
            "Say no",
            "Prioritize you",
            "Be grateful",
            "Reflect"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // This color is also used by the Deep Work builder. Colors are not unique per challenge.
        val challenge = Challenge(0, "Confidence", "#20bf6b", dayRecords.size)
        challenge.categories.addAll(filterByName(arrayOf("Social", "Growth", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds No Sugar as a 30-entry plan with rising targets. Exercise goes from at least 20
     * minutes (position 9) to 30 (14), 45 (18) and then 1 hour (29).
     */
    fun initNoSugar(categories: List<Category>): Challenge{
        // "Eat between 11am and 7pm" (positions 3 and 28) and "Measure your waist" (15 and 30)
        // each appear twice. The closing parenthesis shares the last entry's line, and the list
        // still has 30 strings.
        val dayTasks = listOf("Toss out junk food",
            "Add 1tsp less of sugar in morning",
            "Eat between 11am and 7pm",
            "Drink 80oz of water",
            "Eat a green salad with 2 tb of vinaigrette",
            "Eat no more than 5 grams of sugar/meal",
            "Drink tea instead of coffee - no sugar",
            "Drink a green smoothie",
            "Exercise at least 20 minutes",
            "Eat a high protein breakfast",
            "Check your energy level",
            "Snap a pic of your lunch",
            "Eat 1/2 your plate in fresh greens",
            "Exercise at least 30 minutes",
            "Measure your waist",
            "Eat a big salad",
            "Add no sugar to morning beverage",
            "Exercise 45 minutes",
            "Check the clarity of your skin",
            "Snack on fresh veggies",
            "Drink 80 oz of water",
            "Eat a high protein lunch",
            "Drink 1 can less of soda",
            "Eat .8 grams of protein/lb body weight",
            "Add lemon to your water",
            "Make a veggie omelette for breakfast",
            "Eat all whole foods each meal",
            "Eat between 11am and 7pm",
            "Exercise for 1 hour",
            "Measure your waist")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "No Sugar", "#2d98da", dayRecords.size)
        // Tagged with Lifestyle and "30 day", the same pair used by Beauty Blog, Beach Body and
        // Comfort Zone.
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Day Tone, the first of the two 21-entry lists. It is tagged "21 day" to match that
     * length.
     */
    fun initDayTone(categories: List<Category>): Challenge{
        // "21 min all-in-one tone" appears at positions 1, 9, 17 and 18, so the same name also
        // fills two adjacent positions.
        val dayTasks = listOf("21 min all-in-one tone",
            "20 min waist whittler cardio",
            "30 min extreme butt shaping workout",
            "21 min ab tone",
            "20 min leg slimming cardio pilates",
            "20 min ultimate weightless arm sculpt",
            "21 min flexibility fix",
            "21 min cardio burn n' tone",
            "21 min all-in-one tone",
            "21 min ab tone",
            "21 min total booty tone",
            "30 min extreme weightless arm toner",
            "30 min extreme pilates thigh workout",
            "21 min flexibility fix",
            "21 min cardio abs",
            "21 min total booty tone",
            "21 min all-in-one tone",
            "21 min all-in-one tone",
            "21 min ab tone",
            "21 min cardio n' tone",
            "21 min flexibility fix")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Day Tone", "#F57F68", dayRecords.size)
        // If entries are added or removed so the count is no longer 21, this "21 day" tag stops
        // describing the length, because nothing in this code ties the two together.
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "21 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Happiness from 30 distinct prompts, tagged with the same three categories as
     * initConfidence.
     */
    fun initHappiness(categories: List<Category>): Challenge{
        val dayTasks = listOf("Random act of kindness",
            "Go to bed early",
            "Try a new dish",
            "Get one worry off your chest",
            "Tell me one thing you are super good at",
            "Read something that makes you smile",
            "Write a thank you card",
            "Create some art just because",
            "Listen to a new podcast and write them a kind review",
            "Treat yourself",
            "Treat someone else",
            "Visit somewhere new",
            "Find an animal to cuddle",
            "Get rid of clutter",
            "Make a list of your past accomplishments",
            "Make a bucket list of things you want to do",
            "Try a new way of exercising",
            "Support a charity",
            "Unfollow people on social media you don't enjoy hearing from",
            "Put your favorite song on, sing it out loud and dance around",
            "Share your favorite joke",
            "Do that thing you've been meaning to do for",
            "Go 24 hours without saying anything unnecessarily negative",
            "Share your favorite quote with someone",
            "Wake up early and do something for yourself",
            "Reach out to a fellow business owner, tell them they're doing a great job",
            "Watch the sun come up or go down",
            "Forgive yourself",
            "Have breakfast in bed",
            "Do something you love todaye")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Happiness", "#8854d0", dayRecords.size)
        // The three names here match categories created in getInitialCategories, so all of them
        // can be found in a list built there.
        challenge.categories.addAll(filterByName(arrayOf("Social", "Growth", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Self Growth, the other 21-entry list, with no repeated entries.
     */
    fun initSelfGrowth(categories: List<Category>): Challenge{
        val dayTasks = listOf("Set a new goal and break it down into steps",
            "Dedicate an hour each day to learn something new",
            "Get rid of one item every day",
            "Pick up a book and read one chapter each day",
            "Write in your journal book",
            "Exercise for 30 min each day",
            "Create a new morning routine",
            "Wake up half an hour early",
            "Replace 'I have to' with 'I get to'",
            "Spend less time on social media",
            "Leave a 'thank you' note",
            "Unplug 1 hour before bed",
            "Prepare healthy snacks",
            "Manage your finances",
            "Stick your self-affirmations on a mirror",
            "Enjoy a cup of tea",
            "Do something creative",
            "Watch a documentary",
            "Write a gratitude list",
            "Listen to a new podcast",
            "Stretch all your muscles")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Self Growth", "#87D288", dayRecords.size)
        // "Growth" pairs here with "21 day" instead of "30 day", so this is the only Growth
        // challenge in that duration category.
        challenge.categories.addAll(filterByName(arrayOf("Growth", "21 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Beach Body from 30 workout entries. Each entry names two exercises separated by " /
     * ", and that split is plain text inside one task string.
     */
    fun initBeachBody(categories: List<Category>): Challenge{
        val dayTasks = listOf("50 crunches / 2x 60 second plank",
            "100 bicycle crunches / 2x 30 second plank",
            "50 burpees / 50 kick down crunches",
            "200 crunches / 100 skater slides",
            "100 high knees / 75 russian twists",
            "50 supermans / 50 squats",
            "3x 60 second plank / 200 jumping jacks",
            "50 donkey kicks / 100 bicycle crunches",
            "25 squats / 100 skater slides",
            "50 squat jumps / 200 crunches",
            "25 push ups / 75 tricep dips",
            "200 punches / 200 butt kicks",
            "50 plank walks / 50 lunges",
            "50 wood chops / 50 squat jumps",
            "4x 60 second planks / 100 russian twists",
            "50 lunges / 50 donkey kicks",
            "35 push ups / 100 mountain climbers",
            "100 tricep dips / 50 squat jumps",
            "200 high knees / 100 supermans",
            "75 burpees / 4x 60 second planks",
            "200 bicycle crunches / 200 punches",
            "35 burpees / 200 standing side crunches",
            "50 lunges / 100 skater slides",
            "50 wood chops / 200 mountain climbers",
            "100 supermans / 200 plank jacks",
            "200 bicycle crunches / 200 butt kicks",
            "100 russian twists / 4x 60 second plank",
            "25 push ups / 200 seal jacks",
            "50 lunges / 100 froggies",
            "200 squat jumps / 100 V ups")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Beach Body", "#0c9674", dayRecords.size)
        // Tagged Lifestyle and "30 day". The length from dayRecords.size matches that tag only
        // while the list keeps 30 strings.
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Gratitude Photo from 30 one-word themes, all distinct, tagged Social and "30 day".
     */
    fun initGratitudePhoto(categories: List<Category>): Challenge{
        val dayTasks = listOf("Words",
            "Technology",
            "Nature",
            "Clothing",
            "Knowledge",
            "Memories",
            "Innovation",
            "Sleep",
            "Holidays",
            "Kindness",
            "Friendship",
            "Music",
            "Time",
            "Creativity",
            "Family",
            "Inspiration",
            "Weather",
            "Change",
            "Laughter",
            "Food",
            "Home",
            "Color",
            "Energy",
            "Adventure",
            "Beauty",
            "Tradition",
            "Sound",
            "Comfort",
            "Art",
            "Love")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Gratitude Photo", "#facd32", dayRecords.size)

        // "Social" is also requested by Confidence, Happiness and Social Media Detox, so they
        // appear together under that category.
        challenge.categories.addAll(filterByName(arrayOf("Social", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Self Care from 30 distinct activities and requests only Growth and "30 day".
     */
    fun initSelfCare(categories: List<Category>): Challenge{
        val dayTasks = listOf("Go candle sniffing",
            "Create a vision board",
            "Start a dream journal",
            "Volunteer at a homeless shelter",
            "Complete a shadow work prompt",
            "Do an activity that you enjoyed as a child",
            "Meditate with a crystal",
            "Join a pole dancing class",
            "Watch an ASMR video",
            "Cook you favorite dish from restaurant",
            "Go to sleep with music",
            "Digital plan with stickers",
            "Repeat five affirmations in mirror",
            "Visit a metaphysical shop",
            "Track a habit",
            "Dance in you room with headphones on",
            "Buy fresh flowers",
            "Get an astrology/natal chart reading",
            "Follow along with a breathwork video",
            "Strike up a conversation with stranger",
            "Join a group fitness class",
            "Schedule a solo cafe date",
            "Start a bullet journal",
            "Ask your parents/guardians about their childhood",
            "End your night with a glass of wine",
            "Start a flower or plant garden",
            "Join a club",
            "Smudging",
            "Listen to a new podcast",
            "Watch a tear jerking movie or video")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Self Care", "#117F86", dayRecords.size)
        challenge.categories.addAll(filterByName(arrayOf("Growth", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Comfort Zone from 30 distinct dares, tagged Lifestyle and "30 day".
     */
    fun initComfortZone(categories: List<Category>): Challenge{
        val dayTasks = listOf("Don't use your phone for a day",
            "Wear clothes you usually wouldn't",
            "Take a cold shower",
            "Communicate your feelings with someone you aren't used to doing it",
            "Publish something online",
            "Send 5 gratitude message to 5 people",
            "Pay someone else's shopping",
            "Sit for an hour absolutely doing nothing",
            "Hold the hands of someone you love for 15 min",
            "Do a live video on social media",
            "Learn a 1-minute dance and film yourself dancing it",
            "Do a new type of exercise",
            "Quit coffee for a day",
            "Ask for something you know the answer will be no",
            "Answer question on quora, reddit",
            "No makeup day",
            "Wakeup extremely early",
            "Post your artwork on social media",
            "Get a plant and plant it somewhere public",
            "Read 100 pages of a book somewhere crowded",
            "Sign up for workshop on subject you knew nothing about",
            "Go to sleep 2 hours earlier than usual",
            "Don't use electricity for a half day",
            "Write a love letter to someone and send it to them",
            "Go on a picnic alone",
            "Dance in your car on the traffic lights",
            "Reconnect with an old friend",
            "Say yes to everything today",
            "Have a coffee with someone you've never been alone with",
            "Start a new 7 day no tv challenge"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // This color is also used by the Self Improvement builder.
        val challenge = Challenge(0, "Comfort Zone", "#35AD90", dayRecords.size)
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Social Media Detox from 30 entries, with "Instagram free day" at positions 20 and 27.
     * The "Halfway there" entry sits at position 15 of 30.
     */
    fun initSocialMediaDetox(categories: List<Category>): Challenge{
        val dayTasks = listOf("No facebook until 12pm",
            "No social media updates today",
            "No social media scrolling till 11am",
            "Call 3 friends today, don't just stalk",
            "Spend 2 hours phone free with someone",
            "Twitter free day",
            "Meditate 15-20 min phone free",
            "Limit of 20 min of social media today",
            "No facebook today",
            "No status updates today",
            "1 hour of an activity you've never done",
            "Limit of 20 min social media today",
            "No social media until 2 pm today",
            "First hour of today phone free",
            "Halfway there, no social media all day",
            "No phone at meals all day",
            "Laptop closed and off by 6pm",
            "Exercise phone free today",
            "Limit of 15min social media today",
            "Instagram free day",
            "No social media scrolling till 3pm",
            "No social media after 5pm",
            "Zero social media today",
            "30min social media limit",
            "Read for 45 min today",
            "No social media scrolling till 4pm",
            "Instagram free day",
            "Surprise a loved one no phone night",
            "Journal future goals, no phone 1 hour",
            "Your choice, challenge yourself")

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        // Same color string as Mental Wellness. It is the second color shared between two builders
        // in this object.
        val challenge = Challenge(0, "Social Media Detox", "#0fb9b1", dayRecords.size)

        // "Healing" is requested here as well as by Mental Wellness and Mental Health.
        challenge.categories.addAll(filterByName(arrayOf("Social", "Healing", "30 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }


    /**
     * Builds Deep Work, one of the two 7-entry lists.
     */
    fun initDeepWork(categories: List<Category>): Challenge{
        val dayTasks = listOf(
            "Focus on one task for 25 min",
            "Write down you distractions",
            "Visualize yourself in deep work",
            "Focus on one task for 1 hour",
            "Work somewhere different",
            "Put your phone on silent",
            "Walk around for a refresh"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Deep Work", "#20bf6b", dayRecords.size)
        // "Work" is requested only by this builder, and "7 day" only by this one and
        // initSelfImprovement.
        challenge.categories.addAll(filterByName(arrayOf("Work", "7 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }

    /**
     * Builds Self Improvement, the other 7-entry list.
     */
    fun initSelfImprovement(categories: List<Category>): Challenge{
        // Lines holding two strings still count each string separately, so the list has 7 entries
        // and dayRecords.size matches the "7 day" tag below.
        val dayTasks = listOf(
            "Wake up at 5am", "Daily 30 min walk",
            "Read 10 pages",
            "Write a 200 word summary of what you read",
            "No junk food", "Drink only water. Nothing else",
            "Go to bed before 10 pm"
        )

        val dayRecords = DayRecord.prePopulateDayRecordsWithName(dayTasks)
        val challenge = Challenge(0, "Self Improvement", "#35AD90", dayRecords.size)
        // Tagged with Lifestyle and "7 day". This is the only pairing of Lifestyle with the 7-day
        // duration.
        challenge.categories.addAll(filterByName(arrayOf("Lifestyle", "7 day"),categories))
        challenge.dayRecords.addAll(dayRecords)

        return challenge
    }


}
