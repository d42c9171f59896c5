"""Rewrites what Debian's aapt (API 29) can't read in an unpacked library's res/ folder:
<id name="x"/> becomes <item type="id" name="x"/>, android:lStar (API 31) goes, and an attr named
twice in one declare-styleable is kept once, without a format where the framework defines it."""
import pathlib
import re
import sys

for path in pathlib.Path(sys.argv[1]).rglob("*.xml"):
    text = path.read_text(encoding="utf-8")
    new = re.sub(r'<id name="([^"]*)"[^/>]*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = "\n".join(line for line in new.split("\n") if "android:lStar" not in line)

    def once(match):
        seen = set()

        def attr(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'<attr[^>]*name="([^"]+)"[^>]*/>', attr, match.group(0))
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", once, new, flags=re.S)
    if new != text:
        path.write_text(new, encoding="utf-8")
